/*
 * Shows an administrator's in-progress repair orders (status 2), with repair workers in a left
 * list and a paged order list on the right. init wires both lists, the presenter and the event
 * bus, and visible() and onRefresh() start a page-1 request. The presenter answers through
 * onRepairListSucceed or onRepairListFailed, which fill both lists and drive the empty, error and
 * footer views. The fields page, isRefresh, isShow, repair_uid and mListBeans are shared between
 * the refresh path, the scroll listeners and the click callbacks. Clicking a worker sets
 * repair_uid and reloads, and bus events reload the list or switch the group.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragmentNew;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairProgressLeftAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairRightAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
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
 * 管理员报修 进行中订单列表，左侧为维修人员，右侧为订单
 */

public class RepairProgressNewFragment extends RepairAllBaseFragmentNew implements RepairViewNew, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for the right adapter, which is handed this same instance; cleared on a page-1
     * success and appended on every success, and its indices are what MyCallback reads by
     * position.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();
    /**
     * Order status sent with every list request and given to the right adapter.
     */
    private int status = 2;
    /**
     * False until a success has been shown; while false, mAloadingView may switch between loading
     * and content, and afterwards only the right-hand loading view changes.
     */
    private boolean isShow;
    /**
     * Worker filter sent with each request; 0 matches the "全部" entry and is set again when the
     * group changes.
     */
    private int repair_uid;
    private AdminRepairProgressLeftAdapter mRepairProgressLeftAdapter;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private AdminRepairRightAdapter mRepairProgressRightAdapter;
    private List<RepairBeanNew.RepairUser> mRepairUserList;
    private int mCount;
    /**
     * Group id the left list was last built for; onRepairListSucceed compares it with mGroupId to
     * decide whether to rebuild.
     */
    private int mUserListGroupId;
    /**
     * True for page-1 loads and false for next-page loads started by the scroll listener; it
     * decides whether results replace or extend the list and which loading, empty and error views
     * change.
     */
    private boolean isRefresh;
    /**
     * Endpoint used by both onRefresh and the next-page load.
     */
    private String mUrl = "https://api.repairs.example/corbie/cuckoo/mapp/order/doing_list";

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView, so each init is paired with one
        // unregister.
        EventBus.getDefault().register(this);
        // The arguments must hold an integer under "gid"; a missing value fails the unboxing cast.
        mGroupId = (int) getArguments().get("gid");

        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRecycleRight.setLayoutManager(layoutManager);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        // The presenter is created before any refresh can run; onRefresh checks it for null, but
        // the next-page load does not.
        mRepairPresenter = new RepairPresenterImplNew(mContext);
        mRepairPresenter.attachView(this);

        MyCallback mMyCallback = new MyCallback();
        // Created now but only attached to the RecyclerView on the first success, wrapped in a
        // HeaderAndFooterRecyclerViewAdapter.
        mRepairProgressRightAdapter = new AdminRepairRightAdapter(mContext, status, mMyCallback);

        mRecycleRight.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));

        // Retry on the error view restarts from page 1.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        int orientation1 = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, orientation1, false);
        mRecycleLeft.setLayoutManager(layoutManager1);

        // This listener also reads and sets the right list's footer, so reaching the end of the
        // left list starts the same next-page load for the right list.
        mRecycleLeft.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));

    }

    @Override
    protected void visible() {
        // Resetting isShow lets the outer loading view show loading and then content again for
        // this visit.
        isShow = false;
        initId();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // The swipe spinner is stopped at once; progress is shown through showLoading instead.
        mSwipeItem.setRefreshing(false);
        // Resetting the footer to Normal lets later scrolling load more even after an earlier
        // TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        page = 1;
        if (mRepairPresenter != null) {
            // Requests page 1 with the current group, status, worker and the area and item filters
            // held by the base class.
            mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, repair_uid, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
        }
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        mSwipeItem.setRefreshing(false);
        // The body runs on the UI thread, as it touches views and adapters.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCount = data.count;
                if (!isShow) {
                    mAloadingView.showContent();
                }
                mRightAloadingView.showContent();
                if (data != null) {

                    // With a total of 0, page stays unchanged and the empty view shows only for a
                    // page-1 load.
                    if (mCount == 0) {
                        if (isRefresh) {
                            mRightAloadingView.showEmpty();
                        }
                    } else {
                        if (data.list.size() == 0 && isRefresh) {
                            mRightAloadingView.showEmpty();
                        }


                        if (isRefresh) {
                            mListBeans.clear();
                        }
                        // Advances only on a non-empty total: a page-1 success moves page from 1
                        // to 2, so the next scroll asks for page 2.
                        page++;

                    }

                    mListBeans.addAll(data.list);

                    // The left list is built from the first successful response for the current
                    // group, with "全部" (id 0) in front. Later responses rebuild it only after the
                    // group id changes, so that entry's count keeps the total from that response.
                    if (mRepairUserList == null || mUserListGroupId != mGroupId) {
                        mUserListGroupId = mGroupId;
                        mRepairUserList = new ArrayList<>();
                        RepairBeanNew.RepairUser bean = new RepairBeanNew.RepairUser();
                        bean.name = "全部";
                        bean.count = mCount;
                        bean.id = 0;
                        mRepairUserList.add(bean);
                        mRepairUserList.addAll(data.repair_user_list);
                    }
                    // The left adapter is built once and only gets new data afterwards.
                    if (mRepairProgressLeftAdapter == null) {
                        mRepairProgressLeftAdapter = new AdminRepairProgressLeftAdapter(mContext, new MyOnClickLeftItemListener());
                        mRepairProgressLeftAdapter.setData(mRepairUserList);
                        mRecycleLeft.setAdapter(mRepairProgressLeftAdapter);
                    } else {
                        mRepairProgressLeftAdapter.setData(mRepairUserList);
                        mRepairProgressLeftAdapter.notifyDataSetChanged();
                    }


                    // The header/footer wrapper is what RecyclerViewStateUtils uses to show the
                    // loading footer below the orders.
                    if (adapter == null) {
                        adapter = new HeaderAndFooterRecyclerViewAdapter(mRepairProgressRightAdapter);
                        mRepairProgressRightAdapter.setData(mListBeans);
                        mRecycleRight.setAdapter(adapter);
                    } else {
                        mRepairProgressRightAdapter.setData(mListBeans);
                        adapter.notifyDataSetChanged();
                    }

                    // After a next-page success the footer goes back to Normal so another scroll
                    // can load again.
                    if (!isRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
                    }
                    // A short page marks the end: with psize 10 and 7 items the footer becomes
                    // TheEnd and onLoadNextPage then sends nothing.
                    if (data.list.size() < psize) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.TheEnd, null);
                    }
                    isShow = true;
                }
            }
        });

    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // A failed page-1 load shows the error view with its retry button.
        if (isRefresh && mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
        // A failed next-page load resets the footer to Normal; page was not advanced, so the next
        // scroll asks for the same page again.
        if (!isRefresh) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
        }
    }

    /**
     * Results for dealing, assigning, catching and scoring are not used by this list, so these
     * callbacks are empty.
     */
    @Override
    public void onDealSucceed(String resutlt) {

    }

    @Override
    public void onDealFailed(String msg, int code) {

    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onAssignSucceed(String msg) {

    }

    @Override
    public void onAssignFailed(String msg, int code) {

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
    public void showLoading() {

        // The outer loading view is used only before the first success is shown.
        if (!isShow) {
            mAloadingView.showLoading();
        }
        // Only page-1 loads show loading on the right; next-page loads use the footer set by the
        // scroll listener.
        if (isRefresh) {
            mRightAloadingView.showLoading();
        }
    }

    /**
     * Entry point for callers outside; it reloads only while the fragment is visible.
     */
    public void refresh() {
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * Bus events are delivered on the main thread, so onRefresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // A data change reloads page 1 with the current filters when visible.
        if ("repair_progress_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        } else if ("refresh_repair_assign".equals(key)) {
            // The new group is read from preferences (0 if unset); since it then differs from
            // mUserListGroupId, the next success rebuilds the left list, and repair_uid is cleared
            // so a worker from the old group is not used as a filter.
            mGroupId = PreferenceHelper.readInt(mContext, "key_group_id_repairs_assign", 0);
            repair_uid = 0;
            if (isVisibleToUser) {
                onRefresh();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made for this view.
        ButterKnife.reset(this);
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter attachment made in init.
        mRepairPresenter.detachView();
    }

    /**
     * Applies a worker chosen in the left list as the filter for the order list.
     */
    class MyOnClickLeftItemListener implements AdminRepairProgressLeftAdapter.OnClickLeftItemListener {

        @Override
        public void clickLeftItem(int position) {
            // Redraws the left list after a selection.
            mRepairProgressLeftAdapter.notifyDataSetChanged();
            Log.d("position", "position:" + position);
            Log.d("position", "mRepairUserList:" + mRepairUserList.size());
            // Position indexes mRepairUserList, where index 0 is "全部" with id 0 (no worker filter)
            // and later entries come from repair_user_list.
            repair_uid = mRepairUserList.get(position).id;
            // Reloads from page 1; the left list is kept because the group has not changed.
            onRefresh();
        }
    }

    /**
     * Routes taps inside an order row by view id; each branch adds its own extras to a shared
     * intent and opens a screen or dials a number.
     */
    class MyCallback implements RepairItemClickListener.Callback {

        @Override
        public void click(View v, int position) {
            // These extras are sent with every branch, including the order id taken from
            // mListBeans at this position.
            Intent intent = new Intent();
            intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
            //订单id
            intent.putExtra("order_id", mListBeans.get(position).id);
            intent.putExtra("repair_sub", Constant.REPAIR_PROGRESS);
            intent.putExtra("permission", 0);
            switch (v.getId()) {
                // A tap on the row itself opens the order details with its status and
                // organisation.
                case R.id.item:
                    LogUtil.d("position==" + position + ",mStatus==" + mListBeans.get(position).status);
                    intent.putExtra("mStatus", mListBeans.get(position).status);
                    intent.putExtra("repair_sub", Constant.REPAIR_PROGRESS);
                    intent.putExtra("org_id", mListBeans.get(position).org_id);
                    intent.putExtra("gid", mGroupId);
                    intent.setClass(mContext, RepairDetailNewActivity.class);
                    startActivity(intent);
                    break;
                // Dials the phone in the order's address info; nothing happens when that info is
                // absent.
                case R.id.phone:
                    if (mListBeans != null) {
                        RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                        if (addrInfoBean != null) {
                            Utils.callPhone(mContext, addrInfoBean.phone);
                        }
                    }
                    break;
                // Dials the assigned worker's phone, if the order has one.
                case R.id.repair_phone:
                    if (mListBeans != null) {
                        RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                        if (repairUserBean != null) {
                            Utils.callPhone(mContext, repairUserBean.phone);
                        }
                    }
                    break;
                // Finishing passes the row position along with the finish operation.
                case R.id.bt_finish:
                    //完成维修
                    intent.putExtra("item_position", position);
                    intent.putExtra("operation", Constant.REPAIR_FINISH);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                    break;
                // Opens difficulty setting with the order's current difficulty.
                case R.id.bt_set_score:
                    intent.putExtra("operation", Constant.REPAIR_DIFFICULTY);
                    intent.putExtra("gid", mGroupId);
                    intent.putExtra("difficulty", mListBeans.get(position).difficulty);
                    intent.setClass(getActivity(), RepairSetDifficultyActivity.class);
                    startActivity(intent);
                    break;
                // Forwarding and assigning open the same submit screen, told apart only by the
                // operation extra.
                case R.id.bt_forward:
                    //转派
                    intent.putExtra("operation", Constant.REPAIR_DEPARTMENT);
                    intent.putExtra("gid", mGroupId);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                    break;
                case R.id.bt_assign:
                    //指派
                    intent.putExtra("operation", Constant.REPAIR_AGAIN_REASSIGN);
                    intent.putExtra("gid", mGroupId);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * Image taps are ignored in this list.
         */
        @Override
        public void clickImage(View v, String url, int position, List<String> urlList) {
        }
    }

    /**
     * Loads the next page of orders when a list is scrolled to its end.
     */
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        /**
         * The two flags are passed on unchanged to the base listener.
         */
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LogUtil.d("onLoadNextPage === ");
            mSwipeItem.setRefreshing(false);
            // The right list's footer state gates the request: Normal sends one, Loading re-sets
            // Loading without a second request, and TheEnd does nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycleRight);
            if (state == LoadingFooter.State.Normal) {
                // Marks the load as a next page, so a success appends and a failure leaves the
                // error view untouched.
                isRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, repair_uid, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Loading, null);
            }
        }
    }
}
