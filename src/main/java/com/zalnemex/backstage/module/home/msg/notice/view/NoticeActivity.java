/*
 * Screen that lists notices with pull-to-refresh and load-more paging, acting as the NoticeView
 * for a NoticePresenterImpl. onCreate wires up the list, attaches the presenter and requests page
 * 1. The presenter answers through setMyAdapter or through the error and empty-state methods. Rows
 * live in mListBeen, which is also the list NoticeAdapter reads, and isRefresh tells setMyAdapter
 * whether a result replaces those rows or is appended. Tapping a row's "more" area opens the
 * detail screen for that notice.
 */
package com.zalnemex.backstage.module.home.msg.notice.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.msg.notice.adapter.NoticeAdapter;
import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;
import com.zalnemex.backstage.module.home.msg.notice.presenter.NoticePresenter;
import com.zalnemex.backstage.module.home.msg.notice.presenter.NoticePresenterImpl;
import com.zalnemex.backstage.module.home.msg.notice_detail.NoticeDetailActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseFragmentActivity implements NoticeView, RepairItemClickListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.my_recycleView)
    RecyclerView mXRecycle;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    /**
     * Loading dialog, created by setLoading and dismissed by the result handlers.
     */
    private Dialog mHintDialog;
    private NoticePresenter mNoticePresenter;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Number of the last page received, reset to 1 by onRefresh. Load-more asks for page + 1, and
     * only an appended result advances it, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private int psize = 10;
    /**
     * 0 means the next result replaces the list (first load and pull-to-refresh), and 1 means it
     * is appended. onLoadNextPage sets 1 and onRefresh sets 0.
     */
    private int isRefresh = 0;
    /**
     * Passed to NoticeAdapter.setData, so the adapter reads this same list.
     */
    private List<NoticeListBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    private NoticeAdapter mNoticeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_notice);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.message_tv1);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.left_back);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, getLayoutManagerOrientation(getResources().getConfiguration().orientation), false);
        mXRecycle.setLayoutManager(mLayoutManager);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mNoticePresenter = new NoticePresenterImpl(this);
        mNoticePresenter.attachView(this);
        mNoticeAdapter = new NoticeAdapter(this, this);
        // The RecyclerView is given the wrapper, so onDataReady notifies the wrapper as well as
        // the inner adapter.
        adapter = new HeaderAndFooterRecyclerViewAdapter(mNoticeAdapter);
        mXRecycle.setAdapter(adapter);
        mXRecycle.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        // The campus id comes from the base class's user info and is sent as a string; the first
        // request uses page 1.
        mNoticePresenter.getNoticeList(mUserInfo_.getCampus_id() + "", page, psize);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.more:
                Intent intent = new Intent();
                intent.putExtra("notice_id", mListBeen.get(position).getId());
                intent.setClass(mContext, NoticeDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }


    /**
     * Applies one page of results. For example, after page 1 of 10 rows, load-more requests page 2
     * with isRefresh 1. When 10 rows arrive, page becomes 2 and they are appended, giving 20 in
     * all. If that page came back empty, page would still become 2, but the footer would turn to
     * TheEnd and stop further load-more calls.
     */
    @Override
    public void setMyAdapter(@NonNull final List<NoticeListBean.BodyBean.ListBean> listBeen) {
        mSwipeItem.setRefreshing(false);
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAloadingView.showContent();
                // In refresh mode the old rows are cleared before the new page is added. In append
                // mode the page counter moves on to the page just received.
                if (isRefresh == 0) {
                    mListBeen.clear();
                } else {
                    page++;
                }
                // An empty result in replace mode shows the loading view's error state and leaves
                // the footer Normal. An empty appended page sets the footer to TheEnd.
                if (listBeen.size() == 0 || listBeen.isEmpty()) {
                    if (isRefresh == 0) {
                        mAloadingView.showError();
                        RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, mXRecycle, page, LoadingFooter.State.Normal, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, mXRecycle, page, LoadingFooter.State.TheEnd, null);
                    }
                }
                // mListBeen was just cleared or still holds the earlier pages, so after addAll it
                // is the full list to show.
                mListBeen.addAll(listBeen);

                onDataReady(mListBeen);
            }
        });
    }

    @Override
    public void setError() {
        mSwipeItem.setRefreshing(false);
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
    }


    /**
     * Hands the whole list to NoticeAdapter and notifies the wrapper set on the RecyclerView. A
     * null list changes nothing.
     */
    private void onDataReady(List<NoticeListBean.BodyBean.ListBean> listBeen) {
        if (listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mNoticeAdapter);
            }
            mNoticeAdapter.setData(listBeen);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Detaching clears the presenter's view, so a response that lands after this point is
        // dropped instead of reaching released views.
        mNoticePresenter.detachView();
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
    }

    /**
     * Pull-to-refresh puts the footer back to Normal, so paging works again after a TheEnd, then
     * requests page 1 in replace mode.
     */
    @Override
    public void onRefresh() {
        isRefresh = 0;
        // The spinner is stopped at once; the dialog raised through setLoading shows progress
        // instead.
        mSwipeItem.setRefreshing(false);
        RecyclerViewStateUtils.setFooterViewState(this, mXRecycle, page, LoadingFooter.State.Normal, null);
        page = 1;
        mNoticePresenter.getNoticeList(mUserInfo_.getCampus_id() + "", page, psize);
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * The first call only creates the dialog through DialogUtil. Later calls show the same dialog
     * again after it was dismissed.
     */
    @Override
    public void setLoading() {
        if (mHintDialog == null) {
            mHintDialog = DialogUtil.createLoadingHint(mContext, "", false);
        } else {
            mHintDialog.show();
        }
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mHintDialog != null) {
                    mHintDialog.dismiss();
                }
                // Constant.ishasNet picks between the no-network error with a refresh label and
                // the plain empty state.
                if (!Constant.ishasNet) {
                    mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),R.drawable.ic_no_network,true);
                } else {
                    mAloadingView.showEmpty();
                }
            }
        });
    }

    @Override
    public void setNetError() {
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
        // This is the same no-network error state that setEmptyView shows when Constant.ishasNet
        // is false.
        mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),R.drawable.ic_no_network,true);
    }

    @Override
    public void setFailView(String reason) {
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
        mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed,true);
    }

    @Override
    public void requestError(String msg) {
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
        // A failed call shows the empty state, not an error state.
        mAloadingView.showEmpty();
    }

    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyRecyclerOnScrollListener(Boolean IsPauseOnScroll, Boolean Ispauseonfling) {
            super(IsPauseOnScroll, Ispauseonfling);
        }

        /**
         * Loads more only when the footer is Normal, so a TheEnd footer stops paging until
         * onRefresh resets it. The footer and the request both use page + 1, and page itself moves
         * only when the result arrives.
         */
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            if (state == LoadingFooter.State.Normal) {
                // Marks the coming result as an append for setMyAdapter.
                isRefresh = 1;
                RecyclerViewStateUtils.setFooterViewState(NoticeActivity.this, mXRecycle, page + 1, LoadingFooter.State.Normal, null);
                mNoticePresenter.getNoticeList(mUserInfo_.getCampus_id() + "", page + 1, psize);
            }
        }
    }
}
