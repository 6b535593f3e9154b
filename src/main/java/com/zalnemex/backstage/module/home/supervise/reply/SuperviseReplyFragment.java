/*
 * Shows the replied supervise items for one group as a paged list, with pull-to-refresh and
 * load-more on scroll. Every request goes through SuperviseReplyPresenter with the replied state
 * plus the current group, tag, zone, org and item filters. Results come back to onGetListSucceed
 * or onGetListFailed. onRefresh restarts at page 1 and replaces the list, while showLoadingFooter
 * fetches the next page and appends it; mIsRefresh tells the callbacks which kind of request is in
 * flight.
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
 * 已回复页面
 */
public class SuperviseReplyFragment extends BaseFragment implements SuperviseReplyView,
        SwipeRefreshLayout.OnRefreshListener {

    private final static int mPsize = 10;
    /**
     * State filter for replied items; it is also passed to the detail screen as its "state" extra.
     */
    private static final int REPLY_STATE = 2;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.alv_load)
    AloadingView mAloadingView;
    @InjectView(R.id.rv_list)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.fl_repair_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;

    private int mGroupId;
    private List<SuperviseBeans.SuperviseBean> mSuperviseItems;
    private SuperviseRepliedListAdapter mListAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;
    private SuperviseReplyPresenter mPresenter;

    /**
     * Total count from the latest nonempty response; paging ends once the list holds this many
     * items.
     */
    private int count;
    private int mTagId;
    /**
     * True for a page-1 reload and false for a next-page load. It decides whether results replace
     * or extend the list, and whether progress, empty and error states use the full-screen view or
     * the footer.
     */
    private boolean mIsRefresh;
    private boolean mIsVisibleToUser;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a response with a
     * nonzero count.
     */
    private int mPage = 1;
    private int zone_id;
    private int org_id;
    private int item_id;
    //fragment可见状态发生变化时触发
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored first, because onRefresh sends a request only while this flag is true.
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            LogUtil.d("========= 加载 =========");
            // Before the view exists, mPresenter is still null and no request goes out, so
            // onCreateView repeats the refresh.
            onRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_supervise_reply, container);
        ButterKnife.inject(this, view);
        mGroupId = getArguments().getInt("gid");
        // The presenter is attached before initList and the refresh below, because onRefresh skips
        // the request while mPresenter is null.
        mPresenter = new SuperviseReplyPresenterImpl(mContext);
        mPresenter.attachView(this);
        initList();
        if (mIsVisibleToUser) {
            onRefresh();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void initList() {

        mSuperviseItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMyRecycleView.setLayoutManager(linearLayoutManager);
        mListAdapter = new SuperviseRepliedListAdapter(mContext);
        // The header/footer wrapper is created only when the first nonempty response arrives.
        mHFAdapter = null;
        mListAdapter.setOnItemClickListener(new SuperviseRepliedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(SuperviseRepliedListAdapter.VH viewHolder, int position) {
                Intent intent = new Intent(SuperviseReplyFragment.this.getContext(), SuperviseDetailActivityNew.class);
                // The position indexes mSuperviseItems, which is the list handed to the adapter in
                // onGetListSucceed.
                intent.putExtra("voice_id", mSuperviseItems.get(position).id);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("state", REPLY_STATE);
                startActivityForResult(intent, 0);
            }
        });
        mMyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                showLoadingFooter();
            }
        });
        // 设置下拉刷新监听
        mSwipeItem.setOnRefreshListener(this);
    }

    /**
     * The refresh methods below only store new filter values, which take effect with the next
     * request.
     */
    public void refreshGroupId(int gid) {
        mGroupId = gid;
    }

    public void refreshTagId(int tag_id) {
        mTagId = tag_id;
    }

    public void refreshItemId(int zone_id, int org_id, int item_id) {
        this.zone_id = zone_id;
        this.org_id = org_id;
        this.item_id = item_id;
    }

    // 底部
    private void showLoadingFooter() {
        LogUtil.d("onLoadNextPage === ");
        mSwipeItem.setRefreshing(false);
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
        // Only a Normal footer starts a request. TheEnd stops paging, and Loading prevents a
        // second request while one is pending.
        if (state == LoadingFooter.State.Normal) {// 正常状态
            mIsRefresh = false;
            // 加载中状态
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Loading, null);
            mPresenter.getSuperviseList("https://api.school.example/corbie/sparrow/mapp/voice/list", mGroupId, REPLY_STATE, mTagId, zone_id, org_id, item_id, mPage, mPsize);
        }
        if (state == LoadingFooter.State.Loading) {// 网络加载中
            // 加载中状态
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Loading, null);
        }
    }

    @Override
    public void onGetListSucceed(final SuperviseBeans data) {
        Activity activity = getActivity();
        // If the fragment was detached before the response arrived, the result is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mAloadingView is null after ButterKnife.reset in onDestroyView, so a response
                // that arrives after the view is gone is ignored.
                if (mAloadingView == null) {
                    return;
                }
                mAloadingView.showContent();
                count = data.count;
                // 如果投诉列表数量为0
                if (count == 0) {
                    // A zero total shows the empty state only for a refresh; a next-page load
                    // leaves the list unchanged.
                    if (mIsRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (mIsRefresh) {
                        mSuperviseItems.clear();
                    }
                    // Example with count 25: pages 1, 2 and 3 bring the list to 10, 20 and 25
                    // items and mPage to 2, 3 and 4. At 25 items the check below sets the footer
                    // to TheEnd.
                    mPage++;
                    mSuperviseItems.addAll(data.list);
                    // The first result installs the wrapper adapter, a refresh sets the same
                    // adapter again, and an append only notifies the list adapter.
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
                        // 正常状态
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
                    }
                    // This runs after the Normal reset above, so a full list ends with the footer
                    // in TheEnd.
                    if (mSuperviseItems.size() >= count) {
                        // 加载完毕
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    @Override
    public void onGetListFailed(String msg, int code) {
        // A failed next-page load puts the footer back to Normal so scrolling can retry. Only a
        // failed refresh shows the full-screen error.
        if (!mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
            return;
        }
        if (mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }

    }

    @Override
    public void showLoading() {
        // Next-page loads show their progress in the footer instead of the full-screen view.
        if (mIsRefresh) {
            mAloadingView.showLoading();
        }
    }


    public void refresh() {
        if (mIsVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, because the loading view shows progress; mSwipeItem
        // is null before the view is created.
        if (mSwipeItem != null)
            mSwipeItem.setRefreshing(false);
        // Setting the footer back to Normal re-enables paging after an earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, 0, LoadingFooter.State.Normal, null);
        mIsRefresh = true;
        mPage = 1;
        if (mIsVisibleToUser && mPresenter != null) {
            // 刷新界面
            mPresenter.getSuperviseList("https://api.school.example/corbie/sparrow/mapp/voice/list", mGroupId, REPLY_STATE, mTagId, zone_id, org_id, item_id, mPage, mPsize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used when the detail screen is opened.
        if (requestCode == 0) {
            // 投诉详情返回---已完成请刷新
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.d("刷新列表");
                onRefresh();
            }
            // 投诉详情返回---回复成功请刷新
            else if (resultCode == 1) {
                // The list reloads only when comment_status is true; a missing extra counts as
                // false.
                boolean comment_status = data.getBooleanExtra("comment_status", false);
                if (comment_status) {
                    LogUtil.d("回复成功刷新列表");
                    onRefresh();
                }
            }
        }
    }
}
