/*
 * Lets the user pick one polling item from a paged list and returns it to the caller as the
 * activity result. onCreate reads the previous selection and the group id, then wires
 * swipe-refresh, bottom-of-list paging and retry. It attaches the presenter and calls onRefresh to
 * load page 1. The presenter answers through showLoading, setData and onFailed. mPage and
 * isRefresh are shared between onRefresh, loadingMore and setData: each request asks for page
 * mPage, and setData appends or replaces rows and advances mPage.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter.SelectPollingItemAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItems;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.presenter.CanteenPollingPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view.CanteenPollingView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择巡检项目
 */
public class SelectPollingItemActivity extends BaseFragmentActivity implements
        SelectPollingItemAdapter.Callback, SwipeRefreshLayout.OnRefreshListener,
        CanteenPollingView<PollingItems> {
    @InjectView(R.id.my_recycleView)
    RecyclerView recyclerview;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    private SelectPollingItemAdapter mAdapter;
    /**
     * Holds rows from every page loaded so far. The adapter is given this list, so the positions
     * passed to click and clickDetails index into it.
     */
    private List<PollingItems.PollingItemBean> mPollingItemList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. onRefresh resets it and setData increments it only
     * when a page brings rows. Each page holds mPsize, i.e. 10, items.
     */
    private int mPage = 1;
    private int mPsize = 10;
    /**
     * True when the latest request came from onRefresh and false when it came from loadingMore.
     * setData uses it to decide between clearing and appending, and whether to show the empty
     * view.
     */
    private boolean isRefresh;

    private CanteenPollingPresenterImpl mPresenter;

    // 选中的项目
    private PollingItems.PollingItemBean mSelectPollingItem;
    /**
     * Defaults to 0 when "gid" is missing. It is sent with every page request.
     */
    private int mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_select_polling_item);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "选择巡检任务");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mSelectPollingItem = (PollingItems.PollingItemBean) getIntent().getSerializableExtra("selected_polling_item");
        mGroupId = getIntent().getIntExtra("gid", 0);

        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(
                mContext, 1));
        // 注册底部自动加载更多监听
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                LogUtil.d("onLoadNextPage === ");
                loadingMore();
            }
        });

        // 加载数据失败后，点击重新加载
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                onRefresh();
            }
        });
        // The presenter must exist before onRefresh below, because onRefresh sends a request only
        // when mPresenter is non-null.
        mPresenter = new CanteenPollingPresenterImpl(mContext);
        mPresenter.attachView(this);

        onRefresh();
    }

    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void click(View v, int position) {
        // Returns the tapped row under "polling_item" with RESULT_OK and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("polling_item", mPollingItemList.get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 加载更多
     */
    private void loadingMore() {
        mSwipeItem.setRefreshing(false);
        // A request starts only when the footer is Normal, and the footer is switched to Loading
        // first. Scroll events that arrive while it is Loading therefore send no duplicate
        // request. In other states, such as TheEnd, nothing is sent.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerview);
        if (state == LoadingFooter.State.Normal) {
            isRefresh = false;
            RecyclerViewStateUtils.setFooterViewState(SelectPollingItemActivity.this, recyclerview,
                    mPage, LoadingFooter.State.Loading, null);
            mPresenter.getCanteenPollingItemList(mGroupId, mPage, mPsize);
        }
        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(SelectPollingItemActivity.this,recyclerview, mPage, LoadingFooter.State.Loading,  null);
        }
    }

    /**
     * 查看项目详情
     * @param v
     * @param position
     */
    @Override
    public void clickDetails(View v, int position) {
        // Opens the item's details using its id as "project_id". This screen stays open
        // underneath.
        Intent intent = new Intent(this,PollingItemDetailsActivity.class);
        intent.putExtra("project_id",mPollingItemList.get(position).id);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String errmsg, int errno) {
        // Shows an error with a retry action, whose listener calls onRefresh.
        if (mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                    R.drawable.ic_no_network, true);
        }

    }
    @Override
    public void setData(PollingItems data) {
        mLoadingView.showContent();
        // Count 0 means no items at all. The empty view appears only after a refresh, and a
        // load-more reply leaves the list and footer unchanged.
        if (data.count == 0) {
            if (isRefresh) {
                mLoadingView.showEmpty();
            }
            return;
        }
        // A non-zero count with an empty page means the list ran past its end. The footer becomes
        // TheEnd and mPage does not advance.
        if (data.list.size() == 0) {
            RecyclerViewStateUtils.setFooterViewState(SelectPollingItemActivity.this, recyclerview, mPage, LoadingFooter.State.TheEnd, null);
            return;
        }
        // 刷新
        if (isRefresh) {
            mPollingItemList.clear();
        }
        // For example, a refresh returns 10 rows and mPage becomes 2. The next scroll to the
        // bottom asks for page 2 and appends, giving 20 rows.
        mPage++;
        mPollingItemList.addAll(data.list);
        // Marks rows by id equality over the whole accumulated list after every page. Rows marked
        // earlier keep their flag.
        if (mSelectPollingItem != null) {
            // 标记已选中项
            for (PollingItems.PollingItemBean bean : mPollingItemList) {
                if (bean.id == mSelectPollingItem.id) {
                    bean.isSelect = true;
                }
            }
        }
        if (mAdapter == null) {
            mAdapter = new SelectPollingItemAdapter(mContext, this);
            mAdapter.setData(mPollingItemList);
            recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mPollingItemList);
            mAdapter.notifyDataSetChanged();
        }
        // After a load-more, the footer returns to Normal so the next scroll can fetch again. A
        // refresh already set it to Normal in onRefresh.
        if (!isRefresh) {
            RecyclerViewStateUtils.setFooterViewState(SelectPollingItemActivity.this, recyclerview, mPage, LoadingFooter.State.Normal, null);
        }
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // 停止刷新
        if (mSwipeItem != null)
            mSwipeItem.setRefreshing(false);
        // 设置FooterView状态为默认类型（以便滑到底部时加载更多）
        RecyclerViewStateUtils.setFooterViewState(this, recyclerview, mPage, LoadingFooter.State.Normal, null);
        isRefresh = true;
        // 重新设定页码
        mPage = 1;
        if (mPresenter != null) {
            mPresenter.getCanteenPollingItemList(mGroupId, mPage, mPsize);
        }
    }
}
