/*
 * Shows a paged list of canteen tasks for the gid taken from the "taskBean" argument, and opens
 * HouseHistoryListActivity for a tapped row. onCreateView attaches a CanteenTaskPresenterImpl and
 * requests page 1 with state 2 and page size 10. The presenter answers through the CanteenTaskView
 * callbacks, most of which hop to the UI thread. isRefresh chooses how an answer is handled: 0
 * replaces the list and may show full-screen errors, while 1 appends and only changes the footer.
 * page grows only when a load-more answer arrives, and isLoadingMore blocks a second load-more
 * until a result callback or onRefresh clears it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.adapter.CanteenTaskAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter.CanteenTaskPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter.CanteenTaskPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.HouseHistoryListActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment implements MyListener.Callback, CanteenTaskView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows shown so far across all loaded pages. The same list is handed to the row adapter, so
     * click positions index straight into it.
     */
    List<CanteenTaskBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * Read from the "taskBean" argument. click overwrites its task fields with the tapped row's
     * values and passes this same object on.
     */
    TaskBean taskBean;
    /**
     * Highest page already shown; onRefresh resets it to 1, and only a load-more answer raises it.
     */
    private int page = 1;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.create_polling)
    Button mCreatePolling;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private CanteenTaskAdapter mPollingListAdapter;
    private CanteenTaskPresenter mPresenter;
    private int psize = 10;
    /**
     * 0 for a first load or refresh that replaces the list, 1 for a scroll load-more that appends.
     * After a load-more it stays 1 until onRefresh resets it.
     */
    private int isRefresh = 0;
    /**
     * Passed unchanged as the state argument of every request.
     */
    private int mState = 2;
    /**
     * True while a load-more request is waiting for its answer.
     */
    private boolean isLoadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.canteen_polling_main, container);
        ButterKnife.inject(this, view);
        mPresenter = new CanteenTaskPresenterImpl(mContext);
        mPresenter.attachView(this);
        taskBean = getArguments().getParcelable("taskBean");
        if (taskBean != null) {
            // gid is overwritten only when the argument is present.
            gid = taskBean.getGid();
        }
        // First request: page 1 with isRefresh 0, so its answer replaces the list.
        mPresenter.getData(gid, mState, page, psize);
        // The create button stays hidden; nothing in this fragment uses it.
        mCreatePolling.setVisibility(View.GONE);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the callback routes row taps to click.
        mPollingListAdapter = new CanteenTaskAdapter(mContext, this, 0);
        // The wrapper, not the row adapter, is what the RecyclerView shows and what onDataReady
        // notifies.
        adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingListAdapter);
        mMyRecycleView.setAdapter(adapter);
        mMyRecycleView.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast appears; otherwise the retry runs a full refresh
                // from page 1.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null and the presenter is detached. The null checks on
        // mSwipeItem and mLoadingView in the callbacks below guard against answers that arrive
        // later.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        // Only taps on a row's polling_item_ view act. They send the row's project name as
        // "title_str" and the updated taskBean inside a "bundle" extra.
        switch (v.getId()) {
            case R.id.polling_item_:
                Intent intent = new Intent();
                intent.putExtra("title_str", mListBeen.get(position).getProjectName());
                Bundle bundle = new Bundle();
                taskBean.setObject_type(mListBeen.get(position).getObjectType());
                taskBean.setEvaluate_type(mListBeen.get(position).getEvaluateType());
                taskBean.setTask_id(mListBeen.get(position).getId());
                taskBean.setStatus(mListBeen.get(position).getStatus());
                bundle.putParcelable("taskBean", taskBean);
                intent.putExtra("bundle", bundle);
                intent.setClass(mContext, HouseHistoryListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setData(final List<CanteenTaskBean.BodyBean.ListBean> listBeen) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first, so a later scroll can request the next page whatever this answer
                // holds.
                isLoadingMore = false;
                if (isRefresh == 1) {
                    // A load-more answer is for page + 1, so page catches up. For example, page 1
                    // plus an answer for page 2 leaves page at 2, and the next scroll asks for
                    // page 3.
                    page++;
                }
                // An empty replace-load shows the full-screen no-data view and leaves the old rows
                // and adapter untouched.
                if (isRefresh == 0 && listBeen.size() == 0) {
                    mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                } else {
                    mLoadingView.showContent();
                    // A replace-load resets the footer to Normal so paging can start again, and
                    // drops the old rows.
                    if (isRefresh == 0) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                        mListBeen.clear();
                    }
                    if (listBeen.size() == 0) {
                        if (isRefresh == 0) {
                            mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                        } else {
                            // An empty load-more page marks the footer TheEnd, ending further
                            // paging, although page has still advanced by one.
                            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.TheEnd, null);
                        }
                    }
                    // For example, 10 rows shown plus a 10-row load-more answer gives 20 rows, all
                    // handed to the adapter again.
                    mListBeen.addAll(listBeen);
                    onDataReady(mListBeen);
                }
            }
        });
    }

    @Override
    public void updateSucceed(String msg) {

    }

    @Override
    public void updateFailed(String msg) {

    }

    private void onDataReady(List<CanteenTaskBean.BodyBean.ListBean> listBeen) {
        // Null is ignored. Otherwise the whole accumulated list replaces the row adapter's data,
        // and the wrapper is notified so the rows and footer redraw.
        if (listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingListAdapter);
            }
            mPollingListAdapter.setData(listBeen);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the swipe spinner. Unlike the other failure callbacks, it shows the
                // full-screen view in both modes, choosing the no-network or no-data message from
                // Constant.ishasNet.
                isLoadingMore = false;
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);

                }
                if (mLoadingView == null) {
                    return;
                }
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                }
            }
        });
    }

    @Override
    public void setLoading() {
        // Only a replace-load shows the full-screen spinner; a load-more keeps the rows on screen.
        if (isRefresh == 0) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoadingMore = false;
                // In load-more mode a network error only clears the flag, so the loaded rows stay
                // visible and a later scroll can try again.
                if (isRefresh == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    }
                }
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoadingMore = false;
                // Same rule as setNetError, with the supplied reason as the message.
                if (isRefresh == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
                    }
                }
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoadingMore = false;
                // Same rule again: the given message is shown only for a replace-load.
                if (isRefresh == 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once rather than waiting for the answer.
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        page = 1;
        // a refresh replaces the list instead of appending to it
        isRefresh = 0;
        // Clearing the flag lets paging start again after the reload.
        isLoadingMore = false;
        mPresenter.getData(gid, mState, page, psize);
    }

    /**
     * Connects endless scrolling to the presenter; the two true arguments go straight to the base
     * listener.
     */
    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Only Normal leads to a request, so TheEnd stops paging. page advances in setData
            // once the next page has arrived.
            final LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
            LogUtil.e("onLoadNextPage : " + state);
            // isLoadingMore keeps repeated scroll events from requesting the same page again while
            // one request is still pending.
            if (state == LoadingFooter.State.Normal && !isLoadingMore) {
                // Load-more mode makes the answer append, and keeps errors off the full-screen
                // view.
                isRefresh = 1;
                isLoadingMore = true;
                mPresenter.getData(gid, mState, page + 1, psize);
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
            }
        }
    }
}
