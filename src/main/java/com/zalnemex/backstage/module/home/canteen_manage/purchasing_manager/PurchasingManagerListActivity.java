/*
 * Lists purchasing orders for one group, with pull-to-refresh and page-by-page loading as the list
 * scrolls. onCreate reads the groups from the intent, sets up the header, the RecyclerView and the
 * endless-scroll listener, creates the presenter and then calls onRefresh. The presenter answers
 * through showLoading, setData or onFailed. mIsRefresh tells these callbacks whether the pending
 * request reloads page 1 or appends a further page, and mPage advances after each non-empty page.
 * When more than one group exists, tapping the title opens a MultipleChoiceDialogFragment inside
 * flContain. Picking a group there changes mGroupId and reloads from page 1.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.adapter.PurchasingListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean.PurchasingListBean;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter.PurchasingManagerPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter.PurchasingManagerPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.view.PurchasingManagerView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchasingManagerListActivity extends BaseFragmentActivity implements PurchasingManagerView<PurchasingListBean>, PurchasingListAdapter.Callback, SwipeRefreshLayout.OnRefreshListener, MultipleChoiceDialogFragment.OnItemClickListener {
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    @InjectView(R.id.fl_purchasing_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;


    /**
     * Row adapter; it is wrapped by the header-and-footer adapter below so that the loading footer
     * can be shown.
     */
    private PurchasingListAdapter mAdapter;
    private PurchasingManagerPresenter presenter;
    /**
     * Created only on the first onDataReady; it is null until the first non-empty page arrives.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * True while the pending request is a page-1 reload and false for load-more. setData uses it
     * to decide whether to clear the list, and onFailed uses it to pick a full-page error or a
     * footer reset.
     */
    private boolean mIsRefresh;
    /**
     * Next page to request. onRefresh resets it to 1, and setData increments it after each
     * non-empty page.
     */
    private int mPage = 1;
    private List<PurchasingListBean.PurchasingBean> mListBeans = new ArrayList<PurchasingListBean.PurchasingBean>();
    private int mCount;
    private List<AppBean.GroupBean> mGroup_list;
    //仓库列表数据
    private ArrayList<TeamBean> mGroupList = new ArrayList<>();
    private String mGroupDefaultName;
    /**
     * Index into mGroupList of the current group, passed back to the dialog so that it opens with
     * that group selected.
     */
    private int mGroupSelectCampus = 0;//弹窗选中的位置
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * Group id sent with every list request; it stays 0 when the intent carries no group_list.
     */
    private int mGroupId;
    private FragmentTransaction transaction;
    /**
     * Non-null only while the dialog fragment is attached. hideDialog clears it, so the next
     * showDialog builds a new fragment.
     */
    private MultipleChoiceDialogFragment newFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_purchasing_manager_list);
        ButterKnife.inject(this);

        // Unchecked cast; the extra is expected to be a serialized List of GroupBean.
        mGroup_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName = (String) getIntent().getSerializableExtra("group_default_name");

        setTitle();
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        //获得布局方向
        int mOritation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        //recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, mOritation, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        mAdapter = new PurchasingListAdapter(this, this);
        presenter = new PurchasingManagerPresenterImpl<>(this);
        presenter.attachView(this);
        onRefresh();
    }

    private void setTitle() {
        // The first group is the default. Only with two or more groups does the title get the
        // dropdown arrow and become clickable. With a single group, the title shows
        // group_default_name instead. A present list must not be empty, because get(0) is read
        // first.
        if (mGroup_list != null) {
            AppBean.GroupBean group_info = mGroup_list.get(0);
            if (mGroup_list.size() > 1) {
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectArea();
                    }
                });
                HeaderHelper.setTitle(this, R.id.header_middle_title, group_info.name);
            } else {
                HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupDefaultName);
            }
            mGroupId = group_info.id;
            LogUtil.d("group_id" + mGroupId);
        }
        // The back icon is set up even without groups; its click is handled in onClick.
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    /**
     * 点击仓库选择
     */
    private void selectArea() {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        // Rebuilt from mGroup_list on every open, so dialog positions match mGroup_list order and
        // mGroupSelectCampus stays valid.
        mGroupList = new ArrayList<>();

        for (AppBean.GroupBean group_info : mGroup_list) {
            TeamBean info = new TeamBean();
            info.setId(group_info.id);
            info.setName(group_info.name);
            mGroupList.add(info);
        }
        if (mGroupList.size() > 0) {
            // Only one level of choice is used, so the canteen and team selections are passed as
            // -1.
            showDialog(mGroupList, mGroupSelectCampus, -1, -1);
        }
    }

    @OnClick({R.id.fl_bg, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            // Tapping the dimmed background behind the dialog closes it.
            case R.id.fl_bg:
                hideDialog();
            default:
                break;
        }
    }

    @Override
    public void click(View v, int position) {
        Intent intent = new Intent(this, PurchasingManagerDetailsActivity.class);
        // The position indexes mListBeans directly; this works because onDataReady hands the row
        // adapter this same list.
        intent.putExtra("order_id", mListBeans.get(position).id);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

        LogUtil.e("onRefresh");
        if (mSwipeItem != null) {
            // The swipe spinner is stopped at once; progress for a reload is shown by mLoadingView
            // through showLoading instead.
            mSwipeItem.setRefreshing(false);
        }
        // The footer is reset to Normal so that load-more works again after an earlier TheEnd or
        // Loading state.
        RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);

        mIsRefresh = true;
        mPage = 1;
        if (presenter != null) {
            presenter.getPurchasingList(mGroupId, mPage);
        }
    }


    @Override
    public void showLoading() {
        if (mIsRefresh) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        // A failed reload replaces the page with an error view. A failed load-more only puts the
        // footer back to Normal, so the next scroll to the bottom retries the same mPage.
        if (mIsRefresh && mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        } else if (!mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);
        }
    }

    @Override
    public void setData(PurchasingListBean data) {

        mLoadingView.showContent();
        mSwipeItem.setRefreshing(false);
        // data.count is the total across all pages. A zero total on reload shows the empty view. A
        // zero total on load-more leaves the list and mPage unchanged.
        if (data.count == 0) {
            if (mIsRefresh) {
                mLoadingView.showEmpty();
            }
        } else {//不为0页面就有数据显示
            if (mIsRefresh) {
                mListBeans.clear();
            }
            // Example: after a page-1 refresh, mPage goes from 1 to 2, so the next load-more asks
            // for page 2.
            mPage++;
            mListBeans.addAll(data.list);
            onDataReady(mListBeans);
            // The end-of-list check runs only for load-more. For example, with count 25 and pages
            // of 10, the third load brings the size to 25, which is at least 25, so the footer
            // switches to TheEnd and no further page is requested.
            if (!mIsRefresh) {
                RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);
                if (mListBeans.size() >= data.count) {
                    RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.TheEnd, null);
                }
            }

        }


    }

    /**
     * On the first call, creates the wrapper, gives the row adapter the shared list and attaches
     * the wrapper. Later calls reuse the wrapper and hand over the same list again. A null list
     * changes nothing.
     */
    private void onDataReady(List<PurchasingListBean.PurchasingBean> listBeen) {

        if (listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                mAdapter.setData(listBeen);
                mRecyclerView.setAdapter(adapter);
            } else {
                mAdapter.setData(listBeen);
                if (mPage == 1) {
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        // The chosen index is remembered so that the dialog reopens on this group.
        mGroupSelectCampus = oneSelectPosition;
        HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
        mGroupId = mGroupList.get(oneSelectPosition).getId();
        // Reloads from page 1 for the new group; the dialog itself is closed through close or a
        // background tap.
        onRefresh();
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {

    }

    /**
     * Show group.
     */
    private void showDialog(List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        // The container and the dimmed backdrop are shown before the fragment is added into the
        // container.
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        // A new fragment is built with the current group list only when none is attached.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            //定义fragment的页面参数

            Bundle bundle = new Bundle();
            // The cast requires the list to be an ArrayList of Parcelable items, which is how
            // selectArea builds the TeamBean list.
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", -1);//标题栏有无
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_purchasing_contain, newFragment);

            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // but the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }

    }

    /**
     * Hide dialog.
     */
    public void hideDialog() {
        // The views are hidden even when no fragment is attached; the fragment, if any, is removed
        // and forgotten so that the next open starts fresh.
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            transaction = mFragmentManager.beginTransaction();
            transaction.remove(newFragment);
            transaction.commitAllowingStateLoss();
            newFragment = null;
        }

    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            // The footer state gates the request. Normal starts a load. Loading means a request is
            // already running, so only the footer is kept. TheEnd starts nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            LogUtil.d("onLoadNextPage === " + state);
            if (state == LoadingFooter.State.Normal) {
                // The request is marked as load-more before it is sent, so setData appends instead
                // of clearing the list.
                mIsRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(PurchasingManagerListActivity.this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
                // mPage already points at the next page, because setData advanced it after the
                // previous page.
                presenter.getPurchasingList(mGroupId, mPage);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(PurchasingManagerListActivity.this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
            }

        }

        public MyEndlessRecyclerOnScrollListener(Boolean mPauseOnScroll, Boolean mPauseOnFling) {
            super(mPauseOnScroll, mPauseOnFling);
        }
    }

}
