/*
 * Shows the campus voice list with pull-to-refresh, endless paging and topic switching. onCreate
 * binds the views, registers with EventBus, attaches a SchoolSoundPresenterImpl and requests page
 * 1. The presenter calls back into the SchoolSoundView methods, which append items, keep the topic
 * list and switch the loading view, footer and refresh spinner. mPage and isRefresh are shared by
 * every path: isRefresh 0 marks a page-1 load that replaces the list, and 1 marks a next-page load
 * that appends to it.
 */
package com.zalnemex.backstage.module.home.campus_voice.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.campus_voice.adapter.SchoolVoiceAdapter;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.module.home.campus_voice.presenter.SchoolSoundPresenter;
import com.zalnemex.backstage.module.home.campus_voice.presenter.SchoolSoundPresenterImpl;
import com.zalnemex.backstage.module.home.repairs.common.bean.MyEvent;
import com.zalnemex.backstage.utils.HeaderHelper;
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

/**
 * 这里就是显示
 */
public class SchoolSoundActivity extends BaseFragmentActivity implements SchoolSoundView, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.recycleView)
    RecyclerView mRecycle;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.topic_more)
    LinearLayout mTopicMore;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;
    private SchoolSoundPresenter mPresenter;
    private SchoolVoiceAdapter mSchoolSoundAdapter;
    /**
     * Every page received since the last page-1 load, in order; this is what the adapter shows.
     */
    private List<SchoolBean.BodyBean.ListBean> mBeanList;
    /**
     * Wraps mSchoolSoundAdapter so the loading footer can sit below the items.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Topics from the latest response, handed to TopicActivity; null until the first response sets
     * it.
     */
    private List<SchoolBean.BodyBean.AllTopicListBean> mAllTopicListBeen;
    /**
     * Page to request, starting at 1; scrolling raises it and a failed next page lowers it again.
     */
    private int mPage = 1;
    /**
     * Sent as psize, so each page asks for 10 items.
     */
    private int mSize = 10;
    /**
     * 0 for a page-1 load (first load, pull-down or topic change), 1 for a next-page load.
     */
    private int isRefresh = 0;
    /**
     * Sent as topic_id: 0 at start, then the id carried by the latest MyEvent.
     */
    private int mTopicId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_school_sound);
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy; it lets setRefreshItem receive topic changes.
        EventBus.getDefault().register(this);//注册事件
        mBeanList = new ArrayList<>();
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_school_sound);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.left_back);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        // The presenter is attached before the first getData, because attaching is what creates
        // the model.
        mPresenter = new SchoolSoundPresenterImpl(this);
        mPresenter.attachView(this);
        mSchoolSoundAdapter = new SchoolVoiceAdapter(this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(mSchoolSoundAdapter);
        mRecycle.setAdapter(adapter);
        // Calls onLoadNextPage when the list is scrolled to its end.
        mRecycle.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        // First load: page 1 with topic 0 and isRefresh 0, so an empty reply shows the error view.
        mPresenter.getData(admin, mTopicId, mPage, mSize);
    }

    @OnClick({R.id.header_left_iv, R.id.topic_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.topic_more:
                //跳转界面
                Intent intent = new Intent();
                // The list is passed under "topicList"; before the first response the field is
                // still null.
                intent.putParcelableArrayListExtra("topicList", (ArrayList) mAllTopicListBeen);
                intent.setClass(mContext, TopicActivity.class);
                startActivity(intent);
                break;
        }
    }

    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            // Only a Normal footer starts a load, so a Loading or TheEnd footer blocks repeat
            // requests. At page 1, scrolling to the end sets mPage to 2, isRefresh to 1 and the
            // footer to Loading, then requests page 2.
            if (state == LoadingFooter.State.Normal) {
                mPage = mPage + 1;
                isRefresh = 1;//上拉刷新
                RecyclerViewStateUtils.setFooterViewState(SchoolSoundActivity.this,
                        mRecycle, mPage, LoadingFooter.State.Loading, null);
                mPresenter.getData(admin, mTopicId, mPage, mSize);
            }
        }
    }

    @Override
    public void setAllList(final List<SchoolBean.BodyBean.ListBean> beans) {
        cancelDialog();
        mSwipeItem.setRefreshing(false);
        // List and view changes run inside runOnUiThread so they happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAloadingView.showContent();
                if (isRefresh == 0) {//第一次下拉刷新
                    mBeanList.clear();
                }
                // An empty page 1 shows the error view, and an empty later page sets the footer to
                // TheEnd so no more pages are asked for. Any non-empty page leaves it Normal. With
                // 10 per page, page 1 gives 10 and page 2 gives 4, so 14 items show; page 3 gives
                // 0 and ends paging.
                if (beans.size() == 0 || beans.isEmpty()) {//数据为空
                    if (isRefresh == 0) {//第一次下拉刷新
                        mAloadingView.showError();
                        RecyclerViewStateUtils.setFooterViewState(SchoolSoundActivity.this,
                                mRecycle, mPage, LoadingFooter.State.Normal, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(SchoolSoundActivity.this,
                                mRecycle, mPage, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    RecyclerViewStateUtils.setFooterViewState(SchoolSoundActivity.this,
                            mRecycle, mPage, LoadingFooter.State.Normal, null);
                }
                mBeanList.addAll(beans);
                onDataReady(mBeanList);
            }
        });
    }

    /**
     * Hands the adapter the whole accumulated list, not only the new page, and redraws through the
     * wrapping adapter.
     */
    private void onDataReady(List<SchoolBean.BodyBean.ListBean> beanList) {
        if (beanList != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mSchoolSoundAdapter);
            }
            mSchoolSoundAdapter.setData(beanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAllTopicList(List<SchoolBean.BodyBean.AllTopicListBean> allTopList) {
        cancelDialog();
        // A null list is stored as an empty one, so a later topic_more click passes a list.
        if (allTopList == null) {
            mAllTopicListBeen = new ArrayList<>();
        } else {
            mAllTopicListBeen = allTopList;
        }
    }

    /**
     * Reached through the presenter's showError; a page-1 failure only stops the dialog and the
     * spinner.
     */
    @Override
    public void setError(String error) {
        cancelDialog();
        mSwipeItem.setRefreshing(false);
        // A failed next page puts the footer back to Normal, so the same page is asked again.
        if (isRefresh == 1) {
            mPage = mPage - 1;
            RecyclerViewStateUtils.setFooterViewState(this, mRecycle, mPage, LoadingFooter.State.Normal, null);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = 0;
        mSwipeItem.setRefreshing(false);
        // The footer goes back to Normal so paging works again after TheEnd; then page 1 is
        // requested and replaces the list.
        RecyclerViewStateUtils.setFooterViewState(this, mRecycle, mPage, LoadingFooter.State.Normal, null);
        mPage = 1;
        mPresenter.getData(admin, mTopicId, mPage, mSize);
    }

    /**
     * 接受事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRefreshItem(MyEvent myEvent) {
        LogUtil.e("setRefreshItem_topic_id=" + myEvent.position);
        // A topic change starts again from page 1 with isRefresh 0, so the new topic's items
        // replace the old ones.
        mPage = 1;
        isRefresh = 0;
        // The event's position field is used as the topic id.
        mTopicId = myEvent.position;
        mPresenter.getData(admin, mTopicId, mPage, mSize);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop responses that arrive after the activity is gone.
        mPresenter.detachView();
        // Clears the bound view fields through the injector's reset.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);//解除事件
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setLoading() {
        showLoadingDialog();
    }

    /**
     * Called when the response body or item list is null. With Constant.ishasNet false it shows
     * the no-network state. Otherwise a page-1 load shows the no-data state and a next-page load
     * marks the footer TheEnd.
     */
    @Override
    public void setEmptyView(final String emptyView) {
        cancelDialog();
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Constant.ishasNet) {//如果没有网络
                    mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                            R.drawable.ic_no_network, true);
                } else {
                    if (isRefresh == 0) {//第一次下拉刷新
                        mAloadingView.showEmpty(getResources().getString(R.string.no_data),
                                R.drawable.ic_no_activity);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(SchoolSoundActivity.this,
                                mRecycle, mPage, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    /**
     * Only a page-1 load shows the no-network state; a next-page load keeps its items on screen.
     */
    @Override
    public void setNetError() {
        cancelDialog();
        if (isRefresh == 0) {//第一次下拉刷新
            if (mAloadingView != null) {
                mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                        R.drawable.ic_no_network, true);
            }
        }
    }

    /**
     * Follows the same page-1 rule as setNetError, with the load-failed text and image.
     */
    @Override
    public void setFailView(String reason) {
        cancelDialog();
        if (isRefresh == 0) {//第一次下拉刷新
            if (mAloadingView != null) {
                mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail),
                        R.drawable.iv_load_failed, true);
            }
        }
    }

    /**
     * Reached when the HTTP call fails. On a page-1 load it shows no-network when
     * Constant.ishasNet is false, and the no-data state otherwise. A next-page failure changes
     * nothing here.
     */
    @Override
    public void requestError(String msg) {
        cancelDialog();
        if (isRefresh == 0) {//第一次下拉刷新
            if (!Constant.ishasNet) {//如果没有网络
                setNetError();
            } else {
                if (mAloadingView != null) {
                    mAloadingView.showEmpty(getResources().getString(R.string.no_data),
                            R.drawable.ic_no_activity);
                }
            }
        }
    }

}
