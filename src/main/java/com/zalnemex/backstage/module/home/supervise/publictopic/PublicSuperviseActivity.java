/*
 * Shows a pull-to-refresh, endlessly scrolling list of public supervise items fetched page by page
 * through a PublicSupervisePresenter. A swipe or the first data load calls onRefresh, which
 * restarts at page 1. Scrolling to the end calls loadingMore for the current page. The presenter
 * answers through showLoading, getDataSucceed or onFailed. mIsRefresh decides whether a result
 * replaces or extends the list and whether an error fills the screen or only resets the footer.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.home.adapter.HomeSuperviseAdapter;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.home.supervise.publictopic.presenter.PublicSupervisePresenter;
import com.zalnemex.backstage.module.home.supervise.publictopic.presenter.PublicSupervisePresenterImpl;
import com.zalnemex.backstage.module.home.supervise.publictopic.view.PublicSuperviseView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicSuperviseActivity extends BaseActivity implements PublicSuperviseView, SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.ll_header_left_ll)
    LinearLayout mLlHeaderLeftLl;

    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.iv_arrow)
    ImageView mIvArrow;
    @InjectView(R.id.ll_select_area)
    LinearLayout mLlSelectArea;
    @InjectView(R.id.view)
    View mView;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.header_right_iv)
    ImageView mHeaderRightIv;
    @InjectView(R.id.redDot)
    ImageView mRedDot;
    @InjectView(R.id.header_right_layout)
    RelativeLayout mHeaderRightLayout;
    @InjectView(R.id.ll_header_right_ll)
    LinearLayout mLlHeaderRightLl;
    @InjectView(R.id.header_root)
    RelativeLayout mHeaderRoot;
    @InjectView(R.id.rv_public_list)
    RecyclerView mRvPublicList;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout mSrlList;

    @InjectView(R.id.alv_load)
    AloadingView mAloadingView;
    private HomeSuperviseAdapter mSuperviseAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;
    private List<SuperviseBeans.SuperviseBean> mSuperviseItemBeanList;
    private PublicSupervisePresenter mPresenter;

    /**
     * mPage is the next page to request, starting at 1; mPsize is the page size sent with every
     * request.
     */
    private int mPage = 1;
    private int mPsize = 10;
    /**
     * True when the pending request came from onRefresh and false when it came from scrolling; all
     * three presenter callbacks read it.
     */
    private boolean mIsRefresh;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.act_public_supervise);
        ButterKnife.inject(this);
        initTitlebar();

        mPresenter = new PublicSupervisePresenterImpl();
        mPresenter.attachView(this);

        mSrlList.setOnRefreshListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initList must run first, because it creates mSuperviseItemBeanList, which getDataSucceed
        // fills, and the scroll listener that drives paging.
        initList();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        if (mSrlList != null) mSrlList.setRefreshing(false);
        // Setting the footer back to Normal clears any TheEnd or Loading state left by earlier
        // paging, so scrolling can fetch again after a refresh.
        RecyclerViewStateUtils.setFooterViewState(this, mRvPublicList, 0, LoadingFooter.State.Normal, null);
        mPage = 1;
        mIsRefresh = true;
        if(mPresenter != null) mPresenter.getSuperviseList(mPage, mPsize);
    }

    private void initTitlebar() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.activity_supervise_public_list_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.hide(this, R.id.iv_arrow);

    }

    private void initList() {
        mSuperviseItemBeanList = new ArrayList<>();
        LinearLayoutManager verticalManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPublicList.setLayoutManager(verticalManager);
        mRvPublicList.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                loadingMore();
            }
        });

        mSuperviseAdapter = new HomeSuperviseAdapter(this);
        mSuperviseAdapter.setOnItemClickListener(new HomeSuperviseAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(HomeSuperviseAdapter.VH holder, int position) {
                Intent intent = new Intent(PublicSuperviseActivity.this, SuperviseDetailActivityNew.class);
                // The clicked position is used directly as an index into mSuperviseItemBeanList to
                // pick the item id sent to the detail screen.
                intent.putExtra("voice_id", mSuperviseItemBeanList.get(position).id);

                intent.putExtra("state", 1);
                startActivity(intent);
            }
        });
    }

    private void loadingMore() {
        LogUtil.d("onLoadNextPage === ");
        mSrlList.setRefreshing(false);

        // The footer state works as the paging lock. Only Normal starts a request and switches to
        // Loading, so scroll events during a load send nothing, and TheEnd stops paging.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRvPublicList);
        if (state == LoadingFooter.State.Normal) {
            mIsRefresh = false;
            RecyclerViewStateUtils.setFooterViewState(this, mRvPublicList, 0, LoadingFooter.State.Loading, null);
            // mPage is not advanced here; getDataSucceed increments it only after the page
            // arrives, so a failed page is requested again next time.
            mPresenter.getSuperviseList(mPage, mPsize);

        }

        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(this, mRvPublicList, 0, LoadingFooter.State.Loading, null);
        }
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }


    @Override
    public void showLoading() {
        // Only a refresh covers the screen with the loading view; paging shows progress through
        // the footer's Loading state.
        if (mIsRefresh) {
            mAloadingView.showLoading();
        }
    }


    @Override
    public void onFailed(String msg, int state) {
        // A failed page load only returns the footer to Normal, so the next scroll retries the
        // same mPage and the list already shown stays.
        if (!mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(this, mRvPublicList, 0, LoadingFooter.State.Normal, null);
            return;
        }
        if (mAloadingView != null) {
            mAloadingView.showError(
                    mContext.getResources().getString(R.string.loading_fail),
                    R.drawable.iv_load_failed, true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void getDataSucceed(final SuperviseBeans data) {
        // The result is applied inside runOnUiThread because it touches views and the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAloadingView.showContent();
                mSrlList.setRefreshing(false);

                // A count of 0 shows the empty view only on a refresh; a zero-count reply to a
                // page load changes nothing, not even mPage.
                if (data.count == 0) {
                    if (mIsRefresh) {
                        mAloadingView.showEmpty();
                    }

                } else {
                    // A refresh replaces the list and a page load appends to it. count is compared
                    // below against the list size, so it is treated as the total across all pages.
                    if (mIsRefresh) mSuperviseItemBeanList.clear();
                    mSuperviseItemBeanList.addAll(data.list);
                    // The header and footer wrapper is created and attached on the first non-empty
                    // result only; later results just update the inner adapter's data.
                    if (mHFAdapter == null) {
                        mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(mSuperviseAdapter);
                        mSuperviseAdapter.setData(mSuperviseItemBeanList);
                        mRvPublicList.setAdapter(mHFAdapter);
                    } else {
                        mSuperviseAdapter.setData(mSuperviseItemBeanList);
                        mSuperviseAdapter.notifyDataSetChanged();
                    }

                    if (!mIsRefresh)
                        RecyclerViewStateUtils.setFooterViewState(PublicSuperviseActivity.this, mRvPublicList, 0, LoadingFooter.State.Normal, null);
                    // Example with count 23 and page size 10: after pages 1 and 2 the list holds
                    // 20, so paging continues. Page 3 brings it to 23, and the footer switches to
                    // TheEnd, which makes loadingMore send no more requests.
                    if (mSuperviseItemBeanList.size() >= data.count) {
                        RecyclerViewStateUtils.setFooterViewState(PublicSuperviseActivity.this, mRvPublicList, 0, LoadingFooter.State.TheEnd, null);
                    }
                    // Runs after every non-empty result, including a refresh, which leaves mPage
                    // at 2 for the next scroll.
                    mPage++;

                }
            }
        });
    }
}
