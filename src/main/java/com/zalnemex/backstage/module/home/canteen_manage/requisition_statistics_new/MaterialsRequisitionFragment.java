/*
 * Shows a paged list of materials requisition orders for one group id, fetched through a presenter
 * that answers via setData, showLoading and onFailed. onRefresh restarts at page 1 and marks the
 * next response as a replacement, while scrolling to the end calls loadingMore, which requests
 * mPage only when the footer is idle. mPage, mIsRefresh and mList are shared by these paths:
 * setData advances the page after each response with a non-zero count and either replaces or
 * extends the list. Tapping an item opens the details screen for that order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsRequisitionAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MaterialsRequisitionFragment extends BaseFragment implements MaterialsRequisitionAdapter.Callback, SwipeRefreshLayout.OnRefreshListener, MaterialsRequisitionNewView<MaterialsRequisitionBean> {

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    private MaterialsRequisitionPresenterImpl mPresenter;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Next page to request: onRefresh sets it to 1 and setData increments it after each response
     * whose count is non-zero, so once the first page arrives it holds 2.
     */
    private int mPage = 1;
    /**
     * True when the pending request came from onRefresh, false when it came from loadingMore;
     * setData uses it to decide whether to clear mList, and onFailed uses it to choose between the
     * error view and resetting the footer.
     */
    private boolean mIsRefresh;
    private static final int mPsize = 10;
    /**
     * Read from the arguments under "gid" and replaced by refresh(int); it is sent with every
     * request and passed on to the details screen.
     */
    private int mGroupId;
    private MaterialsRequisitionAdapter mMaterialsRequisitionAdapter;
    /**
     * Orders from every page loaded so far, handed to the inner adapter; click indexes it by
     * adapter position.
     */
    public List<MaterialsRequisitionBean.MaterialsRequisitionOrderBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_materials_requisition, container);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        // The arguments must hold an Integer under "gid"; a missing value makes the unboxing cast
        // throw a NullPointerException.
        mGroupId = (int) getArguments().get("gid");
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from the details screen shows fresh data.
        onRefresh();
    }

    private void init() {
        mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
        mPresenter.attachView(this);
        // mPresenter is set by now, so this sends the first request before the layout manager and
        // scroll listener are attached.
        onRefresh();
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        // onLoadNextPage forwards to loadingMore whenever the listener reports that the end of the
        // list was reached.
        mMyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                loadingMore();
            }
        });

        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                onRefresh();
            }
        });

    }

    /**
     * Only a Normal footer starts a request: mIsRefresh becomes false so setData appends, and the
     * footer turns Loading. A footer that is already Loading is only set again, so repeated scroll
     * callbacks send no second request; any other state does nothing.
     */
    private void loadingMore() {
        LogUtil.d("onLoadNextPage === " );
        mSwipeItem.setRefreshing(false);
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
        if (state == LoadingFooter.State.Normal) {
            mIsRefresh = false;
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                    mPage, LoadingFooter.State.Loading, null);
            // Same arguments as in onRefresh apart from the page number.
            mPresenter.getMaterialsRequisitionList("", "", 1, mGroupId, mPage, mPsize);
        }

        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                    mPage, LoadingFooter.State.Loading, null);
        }

    }

    @Override
    public void click(View v, int position) {
        // Only the item view id opens details, passing origin_index 0, the id of the order at this
        // position and the current group id.
        switch (v.getId()) {
            case R.id.materials_item_:
                Intent intent = new Intent(mContext, RequisitionOrderDetailsActivity.class);
                intent.putExtra("origin_index", 0);
                intent.putExtra("order_id", mList.get(position).id);
                intent.putExtra("gid", mGroupId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // The null check lets onRefresh run while the views are unbound, as they are after
        // onDestroyView.
        if (mSwipeItem != null) mSwipeItem.setRefreshing(false);
        // The footer is reset before mPage returns to 1, so it still receives the old page value.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                mPage, LoadingFooter.State.Normal, null);
        mPage = 1;
        mIsRefresh = true;
        // Before init creates the presenter no request is sent.
        if (mPresenter != null) {
            mPresenter.getMaterialsRequisitionList("", "", 1, mGroupId, mPage, mPsize);
        }
    }

    @Override
    public void setData(MaterialsRequisitionBean listBeen) {
        // Responses that arrive after the views were reset are dropped.
        if (mLoadingView == null) return;
        mLoadingView.showContent();
        // A count of 0 shows the empty view; otherwise mPage advances even when this page's list
        // is empty. Example: a refresh sets mPage to 1 and a non-empty reply makes it 2, so the
        // next loadingMore asks for page 2.
        if (listBeen.count == 0) {
            mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);

        } else {
            mPage++;

            if (mIsRefresh) {
                // A refresh replaces the list, so earlier pages are dropped before this page is
                // added.
                mList.clear();
            }

            // An empty page means all orders have been loaded
            if (listBeen.list.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                        mPage, LoadingFooter.State.TheEnd, null);
            } else {
                mList.addAll(listBeen.list);
                // The wrapping adapter is built on the first non-empty page; later pages reuse it
                // and only notify.
                if (mMaterialsRequisitionAdapter == null) {
                    mMaterialsRequisitionAdapter = new MaterialsRequisitionAdapter(mContext, this);
                    adapter = new HeaderAndFooterRecyclerViewAdapter(mMaterialsRequisitionAdapter);
                    mMaterialsRequisitionAdapter.setData(mList);
                    mMyRecycleView.setAdapter(adapter);
                } else {
                    mMaterialsRequisitionAdapter.setData(mList);
                    mMaterialsRequisitionAdapter.notifyDataSetChanged();
                }

                // After a load-more page the footer returns to Normal so the next scroll can load
                // again; a refresh already set it to Normal in onRefresh.
                if (!mIsRefresh)
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                            mPage, LoadingFooter.State.Normal, null);
            }
        }
    }

    @Override
    public void showLoading() {
        // The full-screen loading view covers only the first page or a refresh; load-more relies
        // on the footer.
        if (mPage == 1 || mIsRefresh) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        // The error view appears only for a refresh. A load-more failure resets the footer so the
        // page can be requested again.
        if (mLoadingView != null && mIsRefresh) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        } else if (mMyRecycleView != null && !mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView,
                    mPage, LoadingFooter.State.Normal, null);
        }
    }


    /**
     * Delivered on the main thread, and the handler only logs the event key.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
    }

    /**
     * Switching groups restarts at page 1 with the new id; mList is cleared when the response
     * arrives, not here.
     */
    public void refresh(int groupId) {
        mGroupId = groupId;
        onRefresh();
    }

}
