/*
 * Shows a paged list of warehousing records for one group, with pull-to-refresh, endless scrolling
 * for further pages and a button that opens the create screen. Requests go to the presenter from
 * onCreateView, onRefresh, the scroll listener and the retry listeners. Results come back through
 * the WareHoursingView callbacks, which run their view work on the UI thread. The flags isRefresh
 * and isLoadMore, together with page, tell setData whether to replace or append. They also tell
 * requestError whether a failure belongs on the full-screen loading view or only on the list
 * footer.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WarehoursingAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.WarehoursingManagePresenterimpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.CreateWareHoursingActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WareHoursingDetailActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

public class WarehoursingManagentFragment extends BaseFragment implements WarehoursingAdapter.Callback, SwipeRefreshLayout.OnRefreshListener, WareHoursingView<WareHoursingListBean.BodyBean> {
    @InjectView(R.id.my_recycleView)
    RecyclerView mRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.bt_confirm)
    Button btAddWarehoursing;
    @InjectView(R.id.loading_view)
    AloadingView mLoadingview;
    /**
     * Starts true, so the reply to the first load from onCreateView takes the replacing branch of
     * setData; setData clears it and onRefresh sets it again.
     */
    private boolean isRefresh = true;
    private int pSize;
    /**
     * One-based page number: reset to 1 by a refresh or a retry, raised by one for each
     * scroll-triggered load, and sent again unchanged by the footer retry in requestError.
     */
    private int page;
    /**
     * True only while a next-page request is outstanding. It makes setData append instead of
     * replace and sends errors to the footer, and it blocks a second load until setData clears it.
     */
    private boolean isLoadMore;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private WarehoursingAdapter mWarehoursingAdapter;
    private WarehoursingManagePresenterimpl managePresenterimpl;
    /**
     * The list the adapter shows: a refresh replaces it, and a further page is appended to its
     * inner list in place.
     */
    private WareHoursingListBean.BodyBean mDataList;
    /**
     * Group id sent with every list request; selectGroup changes it.
     */
    private int g_id = 0;
    private static final int REQUEST_CREATE_WAREHOURSING = 1;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_warehourse_manager, container);
        ButterKnife.inject(this, view);
        initView();
        // Without the "g_bean" argument no presenter is created, so later refreshes and scroll
        // loads do nothing beyond stopping the spinner.
        final AppBean.GroupBean groupBean = (AppBean.GroupBean) getArguments().getSerializable("g_bean");
        if (groupBean == null) {
            setEmptyView("服务器异常，请检查网络连接");
        } else {
            this.g_id = groupBean.id;
            managePresenterimpl = new WarehoursingManagePresenterimpl(getActivity());
            managePresenterimpl.attachView(this);
            page = 1;
            pSize = 10;
            // First load asks for page 1 with 10 rows; isRefresh is still true, so setData will
            // replace the list.
            managePresenterimpl.getWareHousingManageData(0, page, pSize, g_id);
            // Both this retry listener and the empty-view listener reload page 1 for the group
            // captured here.
            mLoadingview.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page = 1;
                    managePresenterimpl.getWareHousingManageData(0, page, pSize, groupBean.id);
                }
            });
            mLoadingview.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page = 1;
                    managePresenterimpl.getWareHousingManageData(0, page, pSize, groupBean.id);
                }
            });
        }
        return view;
    }

    private void initView() {
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        initRecycleView();
    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // A pending pull refresh replaces the list, so no next page is requested until it
                // returns.
                if (isRefresh) {
                    return;
                }
                //加载更多
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycleView);
                // Allows only one next page at a time: the footer must be idle and no load
                // pending. For example, after page 1 this requests page 2 and shows the loading
                // footer until setData or requestError answers.
                if (state == LoadingFooter.State.Normal && !isLoadMore && managePresenterimpl != null) {
                    isLoadMore = true;
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.Loading, null);
                    managePresenterimpl.getWareHousingManageData(0, page, pSize, g_id);
                }
                // While a load is already running, the footer keeps its loading state and the pull
                // spinner is stopped.
                if (state == LoadingFooter.State.Loading) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.Loading, null);
                    mSwipeItem.setRefreshing(false);
                }
            }
        });
        // 添加脚布局
        if (mWarehoursingAdapter == null) {
            // The inner adapter is created once and wrapped so the list gets a footer, whose state
            // RecyclerViewStateUtils sets.
            mWarehoursingAdapter = new WarehoursingAdapter(mContext, this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(mWarehoursingAdapter);
        }
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // With no presenter there is nothing to reload, so only the spinner is stopped.
        if (managePresenterimpl == null) {
            if (mSwipeItem != null) {
                mSwipeItem.setRefreshing(false);
            }
            return;
        }
        // Clearing isLoadMore drops any pending next-page state, so the reply to this request
        // replaces the list starting from page 1.
        isRefresh = true;
        isLoadMore = false;
        page = 1;
        //下拉的时候底部状态不能是加载更多.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.Normal, null);
        managePresenterimpl.getWareHousingManageData(0, page, pSize, g_id);
    }

    @Override
    public void click(View v, int position) {
        // A position past the end of the loaded list shows a toast instead of opening the details.
        if (position >= mDataList.getList().size()) {
            MyToast.makeText(mContext, "数据错误", 500).show();
            return;
        }
        Intent intent = new Intent(mContext, WareHoursingDetailActivity.class);
        intent.putExtra("list_detail_type", "warehoursing");
        // The detail screen receives the record id as a string together with a fixed type tag.
        intent.putExtra("select_warehourse_tag", String.valueOf(mDataList.getList().get(position).getId()));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null when no group bean was passed, so it is detached only if it
        // exists, before the bindings are reset.
        if (managePresenterimpl != null) {
            managePresenterimpl.detachView();
        }
        ButterKnife.reset(this);
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                startActivityForResult(new Intent(mContext, CreateWareHoursingActivity.class), REQUEST_CREATE_WAREHOURSING);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful create reloads from page 1; if the screen returns any other result,
        // the list stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_WAREHOURSING:
                    onRefresh();
                    break;

            }
        }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // During a first load or a refresh the whole area shows the empty state; during a
                // next-page load the rows stay and only the footer shows a network error.
                if (!isLoadMore) {
                    mLoadingview.showEmpty();
                } else {
                    mLoadingview.showContent();
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.NetWorkError, null);
                }
            }
        });

    }

    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingview.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both network errors and failures stop the spinner and end in requestError; a
                // network error passes an empty message, so the default text is shown.
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                requestError("");
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                requestError(reason);
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(getActivity(), TextUtils.isEmpty(msg) ? "服务器异常，请检查网络连接" : msg, 500).show();
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                // For a first load or a refresh, the full-screen view shows the no-network retry
                // state or the no-data state, depending on connectivity at this moment.
                if (mLoadingview != null && !isLoadMore) {
                    if (!Utils.isNetworkAvailable(mContext)) {
                        mLoadingview.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    } else {
                        mLoadingview.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    }
                } else {
                    // For a failed next page the rows stay and the footer offers a retry. page was
                    // already raised, so the retry asks again for that same page.
                    mLoadingview.showContent();
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            managePresenterimpl.getWareHousingManageData(0, page, pSize, g_id);
                        }
                    });
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void setData(final WareHoursingListBean.BodyBean dataList) {
        Activity activity = getActivity();
        // A reply can arrive after the fragment has left its activity; in that case the data is
        // dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mLoadingview is null once ButterKnife.reset has run, so a reply that arrives
                // after the view is gone does nothing.
                if (mLoadingview == null) {
                    return;
                }
                mLoadingview.showContent();
                if (isRefresh) {
                    // 隐藏加载数据
                    if (mSwipeItem != null) {
                        mSwipeItem.setRefreshing(false);
                    }
                    mDataList = dataList;
                    // An empty first page still replaces the list; setEmptyView then shows the
                    // full-screen empty state unless a next-page load is flagged.
                    if (mDataList == null || mDataList.getList() == null || mDataList.getList().size() == 0) {
                        setEmptyView("服务器异常");
                    }
                    isRefresh = false;
                } else {
                    // Example: with 10 rows shown and page 2 returning 10 more, the list grows to
                    // 20 and the footer goes back to Normal. An empty page instead sets the footer
                    // to TheEnd and keeps the rows.
                    if (isLoadMore) {
                        if (dataList == null || dataList.getList() == null || dataList.getList().size() == 0) {
                            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.TheEnd, null);
                        } else {
                            if (mDataList == null) {
                                mDataList = dataList;
                            } else {
                                mDataList.getList().addAll(dataList.getList());
                            }
                            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleView, 1, LoadingFooter.State.Normal, null);

                        }
                    } else {
                        // Neither a refresh nor a next page, as after a loading-view retry: the
                        // reply replaces the list, and an empty reply shows the empty state.
                        mDataList = dataList;
                        if (dataList == null || dataList.getList() == null || dataList.getList().size() == 0) {
                            setEmptyView("服务器异常");
                        }
                    }
                }
                // Clearing the flag after every branch frees the scroll listener to request the
                // next page.
                isLoadMore = false;
                // The adapter gets the current list, which may be null, and redraws every row.
                mWarehoursingAdapter.setData(mDataList);
                mWarehoursingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This overload has an empty body, so a reply routed to it changes nothing on screen.
     */
    @Override
    public void setData(int code, WareHoursingListBean.BodyBean dataList) {

    }

    /**
     * Switching group reloads from page 1 through onRefresh; with no presenter, it only stops the
     * spinner.
     */
    public void selectGroup(int gid) {
        g_id = gid;
        onRefresh();
    }
}
