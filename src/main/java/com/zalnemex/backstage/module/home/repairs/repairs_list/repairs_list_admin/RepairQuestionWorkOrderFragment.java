/*
 * Shows a paged, pull-to-refresh list of repair orders requested with status 4 and opens the
 * matching screen for each button tapped on a row. onRefresh asks the presenter for page one, the
 * scroll listener asks for later pages, and the presenter answers through onRepairListSucceed or
 * onRepairListFailed. Those callbacks share page, isRefresh, mCount and mListBeans: isRefresh says
 * whether a reply replaces the list or appends to it. EventBus registration in init is undone in
 * onDestroyView, and the presenter attached in init is detached in onDestroy.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairRightAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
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
 * 问题工单 status 4
 */

public class RepairQuestionWorkOrderFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback,
        RepairViewNew, SwipeRefreshLayout.OnRefreshListener {
    private AdminRepairRightAdapter mAdapter;
    /**
     * Sent as the status filter on every list request and given to the row adapter, so the list
     * and its row buttons both follow this order status.
     */
    private int status = 4;
    /**
     * True for a page-one reload and false for a load-more request; the success, failure and
     * showLoading callbacks read it to choose between replacing the list and appending to it.
     */
    private boolean isRefresh;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, raised before
     * each load-more and lowered again if that load-more fails.
     */
    private int page = 1;
    private int psize = 10;
    /**
     * Total order count reported by the server. It is only updated on a refresh reply and is used
     * to decide when the footer shows the end of the list.
     */
    private int mCount;
    /**
     * Rows shown so far, indexed by the adapter position passed to click.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();
    private RepairPresenterNew mRepairPresenter;
    /**
     * Header/footer wrapper around mAdapter. It stays null until the first non-null data reaches
     * onDataReady.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Endpoint passed to every list request, for both refresh and load-more.
     */
    private String mUrl = "https://api.repairs.example/corbie/cuckoo/mapp/order/list";

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The "gid" argument must be present and hold an Integer; otherwise the unboxing cast
        // fails.
        mGroupId = (int) getArguments().get("gid");
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                orientation, false);
        mXRecycle.setLayoutManager(layoutManager);

        //RecyclerView 数据刷新时，item闪烁解决方法
        mXRecycle.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mRepairPresenter = new RepairPresenterImplNew(mContext);
        mRepairPresenter.attachView(this);
        mAdapter = new AdminRepairRightAdapter(mContext, status, this);
        // adapter is still null at this point; the wrapper is built and attached by onDataReady
        // once data arrives.
        mXRecycle.setAdapter(adapter);
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        // The retry button on the error view reloads from page one.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    protected void visible() {
        // Runs initId and then reloads from page one each time this base-class hook runs.
        initId();
        onRefresh();
    }

    /**
     * Lets outside callers request a reload, which is ignored while the fragment is not visible to
     * the user.
     */
    public void refresh() {
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void click(View v, int position) {
        // Every branch below shares the order number, sub-type, order id and permission extras set
        // here. position must be a valid index into mListBeans.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
        intent.putExtra("repair_sub", Constant.REPAIR_QUESTION);
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("permission", 0);
        switch (v.getId()) {
            //完成订单
            case R.id.bt_finish:
                intent.putExtra("origin_index", Constant.REPAIR_FINISH);
                intent.putExtra("operation", Constant.REPAIR_FINISH);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            //分配
            case R.id.bt_assign:
                // Assign and assist-assign both send the same origin_index; they differ only in the
                // operation code.
                intent.putExtra("origin_index", Constant.REPAIR_AGAIN_REASSIGN);
                intent.putExtra("operation", Constant.REPAIR_AGAIN_REASSIGN);
                intent.putExtra("gid", mGroupId);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            //协助分配
            case R.id.bt_asist_assign:
                intent.putExtra("origin_index", Constant.REPAIR_AGAIN_REASSIGN);
                intent.putExtra("operation", Constant.REPAIR_ASIST_REASSIGN);
                intent.putExtra("gid", mGroupId);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            //事件点击进行详情界面
            case R.id.item:
                intent.putExtra("repair_sub", Constant.REPAIR_QUESTION);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(getActivity(), RepairDetailNewActivity.class);
                startActivity(intent);
                break;
            //设置难度等级
            case R.id.bt_set_score:
                intent.putExtra("operation", Constant.REPAIR_DIFFICULTY);
                intent.putExtra("gid", mGroupId);
                // Passes the row's current difficulty so the difficulty screen can start from it.
                intent.putExtra("difficulty", mListBeans.get(position).difficulty);
                intent.setClass(getActivity(), RepairSetDifficultyActivity.class);
                startActivity(intent);
                break;
            //转发
            case R.id.bt_forward:
                intent.putExtra("origin_index", Constant.REPAIR_DEPARTMENT);
                intent.putExtra("operation", Constant.REPAIR_DEPARTMENT);
                intent.putExtra("gid", mGroupId);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            //电话拨打给用户
            case R.id.phone:
                // Calls the customer only when the row has address info; nothing happens
                // otherwise.
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(getActivity(), addrInfoBean.phone);
                    }
                }
                break;
            //拨打给维修员
            case R.id.repair_phone:
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(getActivity(), repairUserBean.phone);
                    }
                }
                break;
        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // Hides the swipe spinner at once; while loading, progress comes from the loading view
        // through showLoading.
        mSwipeItem.setRefreshing(false);
        // Resets the footer to Normal so that paging works again after an earlier load reached
        // TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        page = 1;
        mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0,
                area_one_id, area_two_id, item_one_id, item_two_id, page, psize);

    }

    /**
     * A null list is ignored. On the first call it wraps mAdapter and attaches the wrapper. On
     * later calls it re-attaches the wrapper for page one and only notifies the wrapper for later
     * pages.
     */
    private void onDataReady(List<RepairBeanNew.ListBean> listBeen) {
        if (listBeen == null) {
            return;
        }
        if (adapter == null) {
            adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mAdapter.setData(listBeen);
            mXRecycle.setAdapter(adapter);
        } else {
            mAdapter.setData(listBeen);
            if (page == 1) {
                mXRecycle.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        mAloadingView.showContent();
        mSwipeItem.setRefreshing(false);
        // The list work is posted with runOnUiThread, which runs it at once when already on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mAloadingView.showContent();
                if (isRefresh) {
                    mCount = data.count;
                }
                // An empty result shows the empty view only on refresh; a zero count during
                // load-more leaves the list unchanged.
                if (mCount == 0) {
                    if (isRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);
                    if (!isRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                                0, LoadingFooter.State.Normal, null);

                    }
                    // Example with count 23 and psize 10: pages 1 and 2 bring 10 and 20 rows, so
                    // the footer stays Normal. Page 3 brings 23 rows, so the footer becomes
                    // TheEnd, and onLoadNextPage then stops asking for more.
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                                0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });

    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // Undoes the page++ from onLoadNextPage so that the next scroll asks for the same page
        // again.
        if (!isRefresh) {
            page--;
        }
        // Only a failed refresh replaces the list with the error view and its retry button; a
        // failed load-more keeps the rows already shown.
        if (isRefresh && mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void onAssignSucceed(String msg) {

    }

    @Override
    public void onAssignFailed(String msg, int code) {

    }


    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onCatchSucceed(String msg) {

    }

    @Override
    public void onCatchFailed(String msg, int code) {

    }

    @Override
    public void onSetScoreSucceed(String msg) {

    }

    @Override
    public void onSetScoreFailed(String msg, int code) {

    }

    @Override
    public void onDealSucceed(String resutlt) {
        cancelLoading();
    }

    @Override
    public void onDealFailed(String msg, int code) {
        cancelLoading();
    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only for refreshes, so load-more does not cover the
        // rows already shown.
        if (isRefresh) {
            mAloadingView.showLoading();
        }
    }

    /**
     * Runs on the main thread. Either key reloads from page one, but only while the fragment is
     * visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        if (isVisibleToUser) {
            String key = event.getKey();
            LogUtil.e(key);
            if ("repair_question_change_data".equals(key)) {
                if (isVisibleToUser) {
                    onRefresh();
                }
            } else if ("repair_man_set_score_change_data".equals(key)) {
                if (isVisibleToUser) {
                    onRefresh();
                }
            }
        }
    }

    /**
     * Adds paging on top of the base scroll listener; the two true flags go to its pause-on-scroll
     * and pause-on-fling settings.
     */
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            // Asks for the next page only when the footer is Normal. Once onRepairListSucceed sets
            // TheEnd, or the footer is in any other state, scrolling to the bottom sends no
            // request.
            if (state == LoadingFooter.State.Normal) {
                page++;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                        0, LoadingFooter.State.Normal, null);
                // Clearing isRefresh makes the reply append to mListBeans instead of replacing it.
                isRefresh = false;
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0,
                        area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Pairs with the register call in init, so the fragment stops receiving events once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoading();
        // Detaches this view from the presenter created in init.
        mRepairPresenter.detachView();

    }
}
