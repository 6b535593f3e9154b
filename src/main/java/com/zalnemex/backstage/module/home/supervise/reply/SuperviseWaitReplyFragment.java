/*
 * Shows a paged list of supervise items awaiting reply, fetched through a presenter that answers
 * through onGetListSucceed, onGetListFailed and showLoading. A refresh resets to page 1 and
 * replaces the list; it comes from a pull-down, from becoming visible, or from returning from the
 * detail screen. Scrolling to the end fetches the next page and appends it. The footer state
 * decides whether a next-page fetch may start, and mIsRefresh tells the shared callbacks which
 * kind of request they are answering. onCreateView must run first, because it creates the
 * presenter and views that every request uses.
 */
package com.zalnemex.backstage.module.home.supervise.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.home.supervise.reply.adapter.SuperviseRepliedListAdapter;
import com.zalnemex.backstage.module.home.supervise.reply.presenter.SuperviseReplyPresenter;
import com.zalnemex.backstage.module.home.supervise.reply.presenter.SuperviseReplyPresenterImpl;
import com.zalnemex.backstage.module.home.supervise.reply.view.SuperviseReplyView;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 舆情回复（待回复列表fragment）
 */
public class SuperviseWaitReplyFragment extends BaseFragment implements SuperviseReplyView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Sent as the state filter of every list request.
     */
    private static final int REPLY_STATE = 1;//回复状态（1为待回复）
    /**
     * Page size sent with every request.
     */
    private static final int mPsize = 10; //请求个数

    @InjectView(R.id.rv_list)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.alv_load)
    AloadingView mAloadingView;
    @InjectView(R.id.fl_repair_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;

    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;
    private SuperviseRepliedListAdapter mListAdapter;
    private SuperviseReplyPresenter mPresenter;
    private List<SuperviseBeans.SuperviseBean> mSuperviseItems;//数据列表

    /**
     * Only while this is true does onRefresh send a request.
     */
    private boolean mIsVisibleToUser;
    /**
     * True for a page-1 reload, false for a next-page fetch; the callbacks use it to choose
     * between replacing the list and appending to it, and between the full-screen loading view and
     * the footer.
     */
    private boolean mIsRefresh;
    /**
     * Set in onCreateView so that visibility hints arriving before the views and presenter exist
     * do not trigger a load.
     */
    private boolean mHasLoadedOnce;

    private int mGroupId;//权限组ID
    private int mTagId;//权限组对应的跳转标签ID

    private int zone_id;//选择区域ID
    private int org_id;//选择学校ID
    private int item_id;//管理机构ID

    /**
     * Reset to 1 by onRefresh and incremented only after a successful, non-empty response, so a
     * failed next-page fetch retries the same page.
     */
    private int mPage = 1; //获取数据的页数


    /**
     * 加载数据
     **/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateView has already run, so mHasLoadedOnce is true and this call performs the
        // initial load through onRefresh.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 切换界面更新数据
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mIsVisibleToUser = isVisibleToUser;

        // The hint can arrive before onCreateView, while the presenter and views are still null;
        // the flag skips the refresh in that case.
        if (isVisibleToUser && mHasLoadedOnce) {
            LogUtil.d("========= 加载 =========");
            onRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = setRootView(R.layout.fragment_supervise_reply, container);
        ButterKnife.inject(this, view);

        mHasLoadedOnce = true;
        // Requires an arguments bundle; a missing "gid" key yields 0.
        mGroupId = getArguments().getInt("gid");
        mPresenter = new SuperviseReplyPresenterImpl(mContext);
        // The presenter must exist before initList and before any onRefresh, since both paths call
        // it.
        mPresenter.attachView(this);
        initList();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 初始化待回复列表
     */
    public void initList() {
        mSuperviseItems = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMyRecycleView.setLayoutManager(linearLayoutManager);
        mListAdapter = new SuperviseRepliedListAdapter(mContext);
        // Left null so that the first successful response wraps mListAdapter and installs it on
        // the RecyclerView.
        mHFAdapter = null;
        mListAdapter.setOnItemClickListener(new SuperviseRepliedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(SuperviseRepliedListAdapter.VH viewHolder, int position) {
                Intent intent = new Intent(getContext(), SuperviseDetailActivityNew.class);
                // position indexes mSuperviseItems, which is the same list handed to the adapter
                // by setData.
                intent.putExtra("voice_id", mSuperviseItems.get(position).id);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("state", 2);
                // Request code 0 is the one handled in onActivityResult to refresh on return.
                startActivityForResult(intent, 0);
            }

        });


        //滚动事件
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                // A next page is requested only through the footer-state check in
                // showLoadingFooter.
                showLoadingFooter();
            }
        };

        mMyRecycleView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mSwipeItem.setOnRefreshListener(this);

    }

    /**
     * 刷新权限组ID
     */
    public void refreshGroupId(int gid) {
        // These setters only store values for the next request; they do not trigger a reload.
        mGroupId = gid;
    }

    /**
     * 刷新TAGID
     */
    public void refreshTagId(int tag_id) {
        mTagId = tag_id;
    }

    /**
     * 刷新区域ID
     */
    public void refreshItemId(int zone_id, int org_id, int item_id) {
        this.zone_id = zone_id;
        this.org_id = org_id;
        this.item_id = item_id;
    }

    /**
     * 刷新本列表
     **/
    public void refresh() {
        // While hidden the call is ignored; setUserVisibleHint refreshes when the fragment becomes
        // visible again.
        if (mIsVisibleToUser) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        if (mSwipeItem != null) {
            // The swipe spinner is hidden at once; progress is shown by mAloadingView through
            // showLoading instead.
            mSwipeItem.setRefreshing(false);
        }
        // Resetting the footer to Normal re-enables next-page loading after an earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
        mIsRefresh = true;
        mPage = 1;
        if (mIsVisibleToUser) {
            // Always page 1 here, with mPsize items.
            mPresenter.getSuperviseList("https://api.example/corbie/sparrow/mapp/voice/list", mGroupId, REPLY_STATE, mTagId, zone_id, org_id, item_id, mPage, mPsize);
        }
    }



    /**
     * 滚动事件
     **/
    private void showLoadingFooter() {
        // Normal starts a fetch, Loading keeps the footer as it is so repeated scroll events send
        // no second request, and TheEnd does nothing.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
        LogUtil.e("onLoadNextPage : " + state);
        mSwipeItem.setRefreshing(false);
        if (state == LoadingFooter.State.Normal) {
            // Marks the response as an append, so it is added to the existing items. For example,
            // after a refresh succeeds mPage is 2, this fetch asks for page 2, and its success
            // makes mPage 3.
            mIsRefresh = false;
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Loading, null);
            mPresenter.getSuperviseList("https://api.example/corbie/sparrow/mapp/voice/list", mGroupId, REPLY_STATE, mTagId, zone_id, org_id, item_id, mPage, mPsize);

        }
        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Loading, null);
        }
    }


    /**
     * 获取列表回调
     **/
    @Override
    public void onGetListSucceed(final SuperviseBeans data) {
        // The callback may arrive off the UI thread; a null activity means the fragment is
        // detached, so the result is dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The views are nulled by ButterKnife.reset after onDestroyView, so a late
                // response must not touch them.
                if (mAloadingView == null || mMyRecycleView == null) {
                    return;
                }
                mAloadingView.showContent();
                // count is compared with the accumulated list size below, so it serves as the
                // total number of matching items.
                int count = data.count;
                if (count == 0) {
                    // Only a refresh shows the empty view; an empty next page leaves the current
                    // list as it is.
                    if (mIsRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (mIsRefresh) {
                        mSuperviseItems.clear();
                    }
                    mPage++;
                    mSuperviseItems.addAll(data.list);
                    // The first result installs the wrapper, a refresh sets the adapter again, and
                    // an append only notifies the adapter of the change.
                    if (mHFAdapter == null) {
                        mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(mListAdapter);
                        mListAdapter.setData(mSuperviseItems);
                        mMyRecycleView.setAdapter(mHFAdapter);
                    } else if (mIsRefresh) {
                        mListAdapter.setData(mSuperviseItems);
                        mMyRecycleView.setAdapter(mHFAdapter);
                    } else {
                        mListAdapter.setData(mSuperviseItems);
                        mListAdapter.notifyDataSetChanged();
                    }
                    if (!mIsRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
                    }
                    // For example, with count 23 and pages of 10, sizes 10 and 20 leave the footer
                    // Normal, and page 3 brings the size to 23, which sets TheEnd.
                    if (mSuperviseItems.size() >= count) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    /**
     * 获取列表失败回调
     **/
    @Override
    public void onGetListFailed(String msg, int code) {
        // A failed next-page fetch puts the footer back to Normal so the next scroll retries;
        // mPage is unchanged.
        if (!mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
            return;
        }
        // A failed refresh shows the error view with the loading-failed text.
        if (mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    /**
     * 加载进度回调
     **/
    @Override
    public void showLoading() {
        // Next-page fetches show progress in the footer, so only a refresh uses the full-screen
        // loading view.
        if (mIsRefresh) {
            mAloadingView.showLoading();
        }
    }

    /**
     * 更信息列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Returning from the detail screen with RESULT_OK always reloads; result code 1
                // reloads only when the returned comment_status is true.
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.d("刷新列表");
                    onRefresh();
                } else if (resultCode == 1) {
                    boolean comment_status = data.getBooleanExtra("comment_status", false);
                    if (comment_status) {
                        LogUtil.d("回复成功刷新列表");
                        onRefresh();
                    }
                }
                break;
        }

    }
}
