/*
 * Shows a paged, pull-to-refresh list of inventory allocation records for one group, with a header
 * picker to switch group when the launching intent supplies more than one. onCreate reads the
 * groups, sets the title and the list, then calls onRefresh, which resets to page 1 and asks the
 * presenter for data. The presenter answers through showLoading, setData or onFailed. Scrolling to
 * the end requests the next page, and the footer state decides whether a request may start.
 * Returning OK from the add or details screen reloads from page 1.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter.InventoryAllocationAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter.OnClickItemLinstener;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean.InventoryAllocationListBean;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseMVPActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.InventoryAllovationListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.InventoryAllovationListView;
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

public class InventoryAllocationListActivity extends BaseMVPActivity<InventoryAllovationListView, InventoryAllovationListPresenter> implements InventoryAllovationListView, OnClickItemLinstener, SwipeRefreshLayout.OnRefreshListener,MultipleChoiceDialogFragment.OnItemClickListener {
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.bt_add_allocation)
    Button mBtAddAllocation;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    @InjectView(R.id.fl_allocation_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    /**
     * Group whose records are requested. It starts as the first group's id, changes when another
     * group is picked, and stays 0 if no group list arrived.
     */
    private int mGroupId;
    /**
     * Total record count from the latest refresh. Load-more responses do not update it, and it
     * decides when the footer shows the end.
     */
    private int mCount;
    /**
     * True for a page-1 reload and false for a scroll-triggered load. setData, showLoading and
     * onFailed branch on it to choose between the full-screen loading view and the list footer.
     */
    private boolean mIsRefresh;
    private InventoryAllocationAdapter mAllocationAdapter;
    private InventoryAllovationListPresenter mPresenter;
    private List<AppBean.GroupBean> mGroup_list;//获取校区中食堂的id和name的集合
    private String mGroupDefaultName;//默认的组别名称
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private ArrayList<TeamBean> mGroupList = new ArrayList<>();
    /**
     * Group picker fragment, non-null only while the picker is shown. hideDialog removes it and
     * resets this to null, so the next showDialog builds a new one.
     */
    private MultipleChoiceDialogFragment newFragment;
    private FragmentTransaction transaction;
    private int mGroupSelectCampus = 0;//选择组别中的位置
    /**
     * Next page to request. onRefresh resets it to 1, and setData advances it after each response
     * with a non-zero count.
     */
    private int mPage = 1;
    /**
     * Rows accumulated across pages. They are cleared only when a refresh response arrives, and
     * click indexes into them by adapter position.
     */
    private List<InventoryAllocationListBean.InventoryAllocationBean> mListBeans = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_inventor_allocation_list);
        ButterKnife.inject(this);
        mGroup_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName = (String) getIntent().getSerializableExtra("group_default_name");

        setTitle();
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAllocationAdapter = new InventoryAllocationAdapter(this, this);
        mRecyclerView.setAdapter(mAllocationAdapter);
        // The listener's onLoadNextPage drives paging when the list is scrolled to its end.
        mRecyclerView.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        // Loads the first page at once, so the list fills without a pull.
        onRefresh();
    }

    /**
     *   设置标题
     */
    private void setTitle() {
        if (mGroup_list != null) {
            // Reads index 0 unconditionally, so a non-null group list must hold at least one
            // entry.
            AppBean.GroupBean groupBean = mGroup_list.get(0);
            // With several groups, the title starts on the first group's name and the row becomes
            // a picker. With one group, the title uses the default name passed in the intent.
            if (mGroup_list.size()>1){
                //设置标题右边的图标
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectArea();
                    }
                });
                HeaderHelper.setTitle(this, R.id.header_middle_title, groupBean.name);
            }else {
                HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupDefaultName);
            }
            mGroupId = groupBean.id;
            LogUtil.d("group_id" + mGroupId);
        }

        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

    }

    /**
     *   选择区域
     */
    private void selectArea() {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        // Rebuilt from the intent's group list on every open, so positions returned by the picker
        // match mGroup_list order.
        mGroupList = new ArrayList<TeamBean>();
        for (AppBean.GroupBean groupBean: mGroup_list){
            TeamBean teamBean = new TeamBean();
            teamBean.setId(groupBean.id);
            teamBean.setName(groupBean.name);
            mGroupList.add(teamBean);
        }
        if (mGroupList.size() > 0) {
            showDialog(mGroupList, mGroupSelectCampus, -1, -1);
        }
    }

    @OnClick({R.id.bt_add_allocation, R.id.header_left_iv,R.id.fl_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            // Request code 0 is used here and in click, so onActivityResult reloads the list after
            // either screen returns OK.
            case R.id.bt_add_allocation:
                Intent intent = new Intent(this, AddAllocationApplyActivity.class);
                intent.putExtra("edit_allocation_apply_flag",0);
                intent.putExtra("gid",mGroupId);
                startActivityForResult(intent, 0);
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
        }
    }


    @Override
    public void showLoading() {
        // Only a refresh shows the full-screen loader; a next-page load already shows the Loading
        // footer.
        if (mIsRefresh) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onFailed(String msg, int code) {
        if (mIsRefresh && mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
        // A failed next-page load resets the footer to Normal without advancing mPage, so the next
        // scroll to the end retries the same page.
        if (!mIsRefresh) {
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);
        }
    }

    @Override
    public void setData(InventoryAllocationListBean data) {
        mLoadingView.showContent();
        mSwipeItem.setRefreshing(false);
        // Example: a refresh returns count 25 with 10 rows, so mCount is 25, the rows are replaced
        // and mPage becomes 2. The next load adds 10 (20 rows, footer Normal, mPage 3). The one
        // after adds 5, reaching 25, so the footer becomes TheEnd and onLoadNextPage stops
        // requesting.
        if (mIsRefresh) {
            mCount = data.count;
        }
        // mCount changes only on refresh, so an empty first response shows the empty view, and
        // later loads add nothing until the next refresh.
        if (mCount == 0) {
            if (mIsRefresh) {
                mLoadingView.showEmpty();
            }
        } else {
            if (mIsRefresh) {
                mListBeans.clear();
            }
            mPage += 1;
            mListBeans.addAll(data.list);
            onDataReady(mListBeans);
            if (!mIsRefresh) {
                RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);
                if (mListBeans.size() >= mCount) {
                    RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.TheEnd, null);
                }
            }

        }
    }

    private void onDataReady(List<InventoryAllocationListBean.InventoryAllocationBean> listBeen) {
        if (listBeen != null) {
            // On the first data, the plain adapter set in onCreate is wrapped in a
            // header-and-footer adapter and swapped into the list. Later calls hand the whole
            // accumulated list to the inner adapter.
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAllocationAdapter);
                mAllocationAdapter.setData(listBeen);
                mRecyclerView.setAdapter(adapter);
            } else {
                mAllocationAdapter.setData(listBeen);
                if (mPage == 1) {
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void click(View v, int position) {
        Intent intent = new Intent(this, InventoryAllocationDetailsActivity.class);
        // position indexes mListBeans, the same list handed to the adapter in onDataReady.
        intent.putExtra("order_id", mListBeans.get(position).id);
        startActivityForResult(intent, 0);
    }

    @NonNull
    @Override
    public InventoryAllovationListPresenter createPresenter() {
        return mPresenter == null ? new InventoryAllovationListPresenter(this, this) : mPresenter;
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        // Resets the footer to Normal so a list that reached TheEnd can page again after the
        // reload.
        RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Normal, null);
        mIsRefresh = true;
        mPage = 1;
        createPresenter().getInventoryAllocationList(mGroupId, 2, mPage);
    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            LogUtil.d("onLoadNextPage === " + state);
            // Only a Normal footer starts a request, and it is set to Loading first. Repeated
            // scroll events while a page is in flight, or after TheEnd, therefore issue no
            // duplicate calls.
            if (state == LoadingFooter.State.Normal) {
                mIsRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(InventoryAllocationListActivity.this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
                createPresenter().getInventoryAllocationList(mGroupId, 2, mPage);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(InventoryAllocationListActivity.this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
            }
        }
    }

    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        //更改组别内容
        mGroupSelectCampus = oneSelectPosition;
        // oneSelectPosition indexes mGroupList built in selectArea. It is also stored in
        // mGroupSelectCampus so the picker reopens on the same group.
        HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
        mGroupId = mGroupList.get(oneSelectPosition).getId();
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
     * 选择区域
     */
    private void showDialog(List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        // Shows the container and the dim background; tapping the background reaches hideDialog
        // through onClick.
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        // The fragment is created with the group list and the preselected positions. From
        // selectArea, the canteen and team positions are -1.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);//传递dialog 需要显示的数据
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", -1); //为了强制设置为没有
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_allocation_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    /**
     * 隐藏dialog
     */
    public void hideDialog() {
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // has been saved.
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens use request code 0, and only RESULT_OK triggers a reload from page 1.
        if(resultCode==Activity.RESULT_OK&&requestCode==0){
            onRefresh();
        }
    }
}
