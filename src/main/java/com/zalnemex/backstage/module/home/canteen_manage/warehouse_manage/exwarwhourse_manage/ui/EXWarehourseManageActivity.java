/*
 * Shows a paged, pull-to-refresh list of outbound warehouse records for one group, with screens to
 * open a record's detail or create a new record. onCreate takes the group list from the intent,
 * uses the first group's id, and asks the presenter for page 1. The presenter answers through
 * setData, setEmptyView and requestError, and these may run off the UI thread. The flags isRefresh
 * and isLoadMore decide whether a result replaces the list or is appended to it. Pull-to-refresh,
 * picking a group and returning from the create screen all go through onRefresh, which resets page
 * to 1.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sina.weibo.sdk.utils.UIUtils;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.ExWarehourseAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWarehourseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.ExWarehourseManagePresenterimpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.CreateExWareHorseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXWareHourseDetailActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class EXWarehourseManageActivity extends BaseFragmentActivity implements WareHoursingView<List<EXWarehourseListBean.ListBean>>,
        SwipeRefreshLayout.OnRefreshListener, ExWarehourseAdapter.Callback, MultipleChoiceDialogFragment.OnItemClickListener {

    @InjectView(R.id.my_recycleView)
    RecyclerView mRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;
    @InjectView(R.id.fl_group)
    FrameLayout flGroup;
    @InjectView(R.id.fl_bg)
    RelativeLayout flBg;

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private ExWarehourseAdapter mExWarehourseAdapter;
    private List<EXWarehourseListBean.ListBean> mDataList;
    private Activity mActivity;
    private ExWarehourseManagePresenterimpl managePresenterimpl;
    /**
     * Set by the scroll listener before a next-page request and cleared after every result or
     * error, so the callbacks can tell a load-more from a first load.
     */
    public boolean isLoadMore;
    /**
     * One-based number of the page requested last; a failed load-more retries this same number.
     */
    private int page = 1;
    /**
     * Starts true so that the first result replaces the list instead of being appended.
     */
    private boolean isRefresh = true;
    private int pSize = 10;
    private static final int REQUEST_CREATE_DELIVER = 1;
    private ArrayList<TeamBean> mGroupList;
    /**
     * Group id sent with every request; onCreate or a dropdown pick sets it.
     */
    private int gid = 0;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Tracks whether the group dropdown is open; the title click and the back key both read it to
     * decide whether to close it.
     */
    private boolean isShowDialog;
    /**
     * Index of the chosen group, handed to the dropdown so it opens with that group selected.
     */
    private int selectcampus = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_exwarehourse_manager);
        ButterKnife.inject(this);
        initView();
        btConfirm.setText(getResources().getString(R.string.create_exwarehourse));
        mActivity = this;
        fragmentManager = getSupportFragmentManager();
        // The title dropdown and its arrow are set up only when there is more than one group; with
        // exactly one, mGroupList stays null and the title cannot open a dropdown.
        List<AppBean.GroupBean> groupBeanList = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        if (groupBeanList != null) {
            if (groupBeanList.size() > 1){
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                HeaderHelper.setTitle(this, R.id.header_middle_title, groupBeanList.get(0).name);
                transGroupBean(groupBeanList);
            }
            gid = groupBeanList.get(0).id;
            // Stored under this key for as long as the activity lives; onDestroy removes it.
            PreferenceHelper.write(mContext, "exwarehourse_group_list", gid);
            managePresenterimpl = new ExWarehourseManagePresenterimpl(this);
            managePresenterimpl.attachView(this);
            managePresenterimpl.getEXWareHourseData(0, page, pSize, gid);
        } else {
            MyToast.makeText(mContext, "服务器异常，请检查网络连接", 500).show();
            setEmptyView("服务器异常，请检查网络连接");
        }
    }

    /**
     * Copies id and name in order, so a position picked in the dropdown indexes mGroupList
     * directly.
     */
    private void transGroupBean(List<AppBean.GroupBean> groupBeanList) {
        mGroupList = new ArrayList<>();
        for (AppBean.GroupBean bean : groupBeanList) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.id);
            teamBean.setName(bean.name);
            mGroupList.add(teamBean);
        }
    }

    private void initView() {
        mActivity = this;
        // Falls back to the default screen title when the extra is missing or empty; onCreate
        // later replaces it with the first group's name when there are several groups.
        String name = (String) getIntent().getSerializableExtra("group_default_name");
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.exwarehourse_manager);
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, name);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        loadingview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        initRecycleView();
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // 添加滚动事件，并设置监听
        mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(final View view) {
                super.onLoadNextPage(view);
                UIUtils.showToast(mContext, "加载更多", Toast.LENGTH_LONG);
                isLoadMore = true;
                // 设置正在加载更多。
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycleView);
                if (state == LoadingFooter.State.Normal) {
                    page++;
                    RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Loading, null);
                    mSwipeItem.setRefreshing(false);
                    managePresenterimpl.getEXWareHourseData(0, page, pSize, gid);
                }
                if (state == LoadingFooter.State.Loading) {
                    RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Loading, null);
                    mSwipeItem.setRefreshing(false);
                }
            }

        });
        // The list adapter is built once and wrapped so the footer's loading, end and error states
        // can be shown below the rows.
        if (mExWarehourseAdapter == null) {
            mExWarehourseAdapter = new ExWarehourseAdapter(mContext, this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(mExWarehourseAdapter);
        }
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The presenter is null when no group list arrived, so the spinner is stopped and nothing
        // is requested.
        if (managePresenterimpl == null) {
            mSwipeItem.setRefreshing(false);
            return;
        }
        isRefresh = true;
        page = 1;
        managePresenterimpl.getEXWareHourseData(0, page, pSize, gid);
        // Setting the footer back to Normal lets load-more work again after an earlier TheEnd or
        // error state.
        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Normal, null);
    }

    @Override
    public void click(View v, int position) {
        Intent intent = new Intent(mContext, EXWareHourseDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes mDataList, so the detail screen receives the id of the tapped record.
        bundle.putInt("select_deliverry_tag", mDataList.get(position).id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.bt_confirm, R.id.header_left_iv, R.id.header_middle_title, R.id.fl_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm: //添加按钮
                // A RESULT_OK from the create screen comes back through onActivityResult, which
                // reloads the list from page 1.
                startActivityForResult(new Intent(mContext, CreateExWareHorseActivity.class), REQUEST_CREATE_DELIVER);
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_middle_title:
                // Acts as a toggle: it opens the dropdown only when there are several groups and
                // it is closed, and otherwise calls hideDialog, which does nothing if the dropdown
                // is already closed.
                if (mGroupList != null && mGroupList.size() > 1 && !isShowDialog) {
                    showDialog(mGroupList);
                }else {
                    hideDialog();
                }
                break;
        }
    }

    private void showDialog(List<TeamBean> dataList) {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        isShowDialog = true;
        flGroup.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        // The fragment is built with the groups, the current selection and a single initial title,
        // then added into the fl_group container.
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            // This cast needs dataList to be an ArrayList of Parcelable items; mGroupList is an
            // ArrayList of TeamBean.
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            bundle.putInt("select_campus", selectcampus);
            ArrayList<String> titlelist = new ArrayList<String>();
            titlelist.add("请选择");
            bundle.putStringArrayList("set_init_title", titlelist);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_group, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }


    public void hideDialog() {
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flGroup.setVisibility(View.GONE);
            if (newFragment != null) {
                // The fragment is removed and dropped, so the next showDialog builds a new one
                // carrying the current selectcampus.
                fragmentManager.beginTransaction().remove(newFragment).commit();
                newFragment = null;
            }
            isShowDialog = false;
            HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
        }
    }

    @Override
    public void setData(final List<EXWarehourseListBean.ListBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view fields are null after ButterKnife.reset in onDestroy, so results that
                // arrive after that are ignored.
                if (loadingview == null) return;
                loadingview.showContent();
                // A refresh result replaces the list even when it is null or empty; in that case
                // the empty view is shown as well.
                if (isRefresh) {
                    if (mSwipeItem != null) {
                        mSwipeItem.setRefreshing(false);
                    }
                    if (dataList == null || dataList.size() == 0) {
                        setEmptyView("服务器异常");
                    }
                    mDataList = dataList;
                    isRefresh = false;
                } else if (isLoadMore) {
                    isRefresh = false;
                    // A null page result gives an error footer whose retry asks for the same page
                    // again. An empty page marks the end of the list. Otherwise the rows are
                    // appended, so a second page of 10 rows turns 10 rows into 20.
                    if (dataList == null) {
                        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                managePresenterimpl.getEXWareHourseData(0, page, pSize, gid);
                            }
                        });
                    } else if (dataList.size() == 0) { // 已加载全部
                        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.TheEnd, null);
                    } else {
                        if (mDataList == null) {
                            mDataList = dataList;
                        } else {
                            mDataList.addAll(dataList);
                        }
                        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Normal, null);
                    }
                } else {
                    if (dataList == null || dataList.size() == 0) {
                        setEmptyView("服务器异常");
                    }
                }
                // Cleared before the adapter is updated, so the next end-of-list event starts a
                // new load-more.
                isLoadMore = false;
                mExWarehourseAdapter.setData(mDataList);
                mExWarehourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(int code, List<EXWarehourseListBean.ListBean> dataList) {

    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingview == null) return;
                // On a first load or a refresh the whole screen shows the empty state. During a
                // load-more the rows stay visible and the footer offers a retry of the current
                // page.
                if (!isLoadMore) {
                    loadingview.showEmpty();
                } else {
                    loadingview.showContent();
                    RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            managePresenterimpl.getEXWareHourseData(0, page, pSize, gid);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setLoading() {
        loadingview.showLoading();
    }

    @Override
    public void setNetError() {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        requestError("");
    }

    @Override
    public void setFailView(String reason) {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        requestError(reason);
    }

    @Override
    public void requestError(String msg) {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        // If the device is offline, an error with a retry action is shown; otherwise the no-data
        // state is shown. During a load-more the rows stay visible and the footer shows a network
        // error with no retry listener.
        if (loadingview != null && !isLoadMore) {
            if (!Utils.isNetworkAvailable(mContext)) {
                loadingview.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            } else {
                loadingview.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        } else if (loadingview != null) {
            loadingview.showContent();
            RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.NetWorkError, null);
        }
        isLoadMore = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_DELIVER:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the view fields are null, which the null checks in the callbacks rely on.
        ButterKnife.reset(this);
        PreferenceHelper.remove(mContext, "exwarehourse_group_list");
    }

    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        // selectcampus is stored before the bounds check. Only a valid index changes the title,
        // gid and stored preference and then reloads from page 1; the second and third positions
        // are ignored.
        selectcampus = oneSelectPosition;
        if (mGroupList != null && !(oneSelectPosition >= mGroupList.size())) {
            HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
            gid = mGroupList.get(selectcampus).getId();
            PreferenceHelper.write(mContext, "exwarehourse_group_list", gid);
            onRefresh();
        }
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
    }

    @Override
    public void onBackPressed() {
        // When the dropdown is open, the back key closes it instead of leaving the screen.
        if (isShowDialog){
            hideDialog();
        }else {
            finish();
        }
    }
}
