/*
 * Shows a paged list of repair orders that a repair worker still has to handle, and lets the
 * worker call people, start handling an order or open follow-up screens. Pull-to-refresh, the
 * retry button, the EventBus key, visible() and refresh() all go through onRefresh, which resets
 * paging and asks the presenter for page 1. The presenter answers through onRepairListSucceed or
 * onRepairListFailed, which merge rows into mListBeans and hand that list to the adapter through
 * onDataReady. Scrolling to the end calls onLoadNextPage for the following page. The shared flag
 * isRefresh tells the callbacks whether a response belongs to a first-page load or to an appended
 * page.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.listener.OnSwitchListListener;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter.RepairManWaitDealAdapter;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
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

public class RepairManWaitDealFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback, RepairViewNew, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows gathered across all loaded pages; cleared only when a refresh response reports a
     * nonzero total, so the adapter and click() index the same list.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();

    private RepairPresenterNew mRepairPresenter;
    private static final String mUrl = "https://api.repairs.example/corbie/cuckoo/wapp/order/query";
    /**
     * Wraps mAdapter to add header and footer views; created lazily on the first non-null data in
     * onDataReady.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private RepairManWaitDealAdapter mAdapter;
    /**
     * Status filter sent with every list request, given to the adapter, and passed on as the
     * "permission" extra.
     */
    private int status = 1;
    /**
     * Server total, taken only from refresh responses and compared with mListBeans size to mark
     * the end of paging.
     */
    private int mCount;
    /**
     * Set in init(); visible() loads data only after it is true.
     */
    private boolean mHasLoadedOnce;
    /**
     * True for page-1 loads, false for next-page loads; decides whether the full loading, empty
     * and error views or only the footer react.
     */
    private boolean isRefresh;

    /**
     * Told which tab index to switch to after an order is started; may stay null.
     */
    private OnSwitchListListener listener;

    /**
     * Read from the "isCatch" argument; makes onDealSucceed switch to index 2 instead of 1.
     */
    private boolean isCatch = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the fragment visible before the base class's onActivityCreated runs.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroyView so events stop once the view is gone.
        EventBus.getDefault().register(this);
        mGroupId = (Integer) getArguments().get("gid");
        // A missing "isCatch" argument unboxes null and throws.
        isCatch = (Boolean) getArguments().get("isCatch");
        mHasLoadedOnce = true;

        initRecycleView();

    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // A zero change duration turns off the cross-fade when rows are updated in place.
        mXRecycle.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        // Results come back through the RepairViewNew callbacks below; the view is detached in
        // onDestroy.
        mRepairPresenter = new RepairPresenterImplNew(getActivity());
        mRepairPresenter.attachView(this);
        // The fragment is the click callback, so taps on row views arrive in click() with their
        // view id.
        mAdapter = new RepairManWaitDealAdapter(mContext, status, this);

        // Both pause flags are passed as true to the base scroll listener.
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("刷新。。。");
                onRefresh();
            }
        });
    }

    @Override
    protected void visible() {
        // Reloads page 1 each time the base class reports the fragment visible, but only once
        // init() has run.
        if (mHasLoadedOnce) {
            initId();
            onRefresh();
        }
    }

    @Override
    public void click(View v, int position) {
        // Extras common to every branch; individual cases add the operation, group or status they
        // need.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        // position indexes mListBeans directly, which holds because onDataReady hands this same
        // list to the adapter.
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("repair_sub", Constant.REPAIRMAN_WAIT_DEAL);
        intent.putExtra("permission", status);
        intent.putExtra("list_position", position);
        switch (v.getId()) {
            case R.id.item:
                intent.putExtra("repair_sub", Constant.REPAIRMAN_WAIT_DEAL);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(mContext, RepairManDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.phone://学生电话
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(mContext, addrInfoBean.phone);
                    }
                }
                break;
            case R.id.repair_phone://维修人员电话
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;
            case R.id.start_deal://开始处理
                // The outcome arrives in onDealSucceed or onDealFailed.
                mRepairPresenter.startDeal("https://api.repairs.example/corbie/cuckoo/wapp/order/start", mListBeans.get(position).id
                );
                break;
            case R.id.forward_work://转单
                // Forwarding also passes the group id; the ask-help and record branches do not.
                intent.putExtra("operation", Constant.REPAIR_COLLEAGUE);
                intent.putExtra("gid", mGroupId);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.ask_help://寻求帮助
                intent.putExtra("operation", Constant.REQUEST_ASKHELP);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.record_request://申请记录
                intent.putExtra("operation", Constant.REQUEST_RECORD);
                intent.putExtra("status_type", Constant.STATUS_MAN);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // Stops the swipe spinner at once; page-1 progress is shown by the loading view through
        // showLoading instead.
        if (mSwipeItem != null)
            mSwipeItem.setRefreshing(false);
        // Resets the footer to Normal so a previous TheEnd does not keep blocking paging after a
        // refresh.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        // Each non-empty success increments page, so refresh asks for page 1, then scrolling asks
        // for 2, 3 and so on.
        page = 1;
        // The presenter is null until initRecycleView runs, so early refresh calls send nothing.
        if (null != mRepairPresenter) {
            mRepairPresenter.getRepairListData("https://api.repairs.example/corbie/cuckoo/wapp/order/query", mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
        }

    }


    /**
     * The first call builds the wrapper adapter; onRepairListSucceed increments page before
     * calling here, so from that path page is 2 or more and later calls notify the wrapper.
     */
    private void onDataReady(List<RepairBeanNew.ListBean> listBeen) {
        if (null != listBeen) {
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
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        mAloadingView.showContent();
        mSwipeItem.setRefreshing(false);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Next-page responses keep the total from the last refresh.
                if (isRefresh)
                    mCount = data.count;

                // With a zero total a refresh shows the empty view, while a next-page response
                // changes nothing.
                if (mCount == 0) {
                    if (isRefresh)
                        mAloadingView.showEmpty();
                } else {
                    if (isRefresh)
                        mListBeans.clear();
                    // Example: total 25 with pages of 10, 10 and 5 rows; page goes 1 to 2 to 3 to
                    // 4, and after the third response the size reaches 25.
                    page++;
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);

                    // A next-page success returns the footer from Loading to Normal so the next
                    // scroll can load again; the check below may then set TheEnd.
                    if (!isRefresh)
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
                    // Once every row is loaded the footer becomes TheEnd, which onLoadNextPage
                    // ignores.
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // A failed refresh shows the error view, whose retry calls onRefresh; a failed page puts
        // the footer back to Normal so another scroll retries the same page.
        if (isRefresh && null != mAloadingView)
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        if (!isRefresh)
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
    }

    /***
     * 开始处理
     *
     * @param resutlt
     */
    @Override
    public void onDealSucceed(String resutlt) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, resutlt, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            // Index 1 by default and 2 when isCatch is set; what each index shows depends on the
            // listener.
            int index = 1;
            if (isCatch) {
                index = 2;
            }
            listener.onSwitch(index);
        }

    }

    @Override
    public void onDealFailed(String msg, int code) {
        MyToast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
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
        // Only page-1 loads show the full loading view; paging shows progress in the footer.
        if (isRefresh)
            mAloadingView.showLoading();
    }

    //上拉加载
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            mSwipeItem.setRefreshing(false);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.d("onLoadNextPage === " + state);
            if (state == LoadingFooter.State.Normal) {
                isRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData("https://api.repairs.example/corbie/cuckoo/wapp/order/query", mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
            }
            // While a page is in flight the footer is set to Loading again and no request is made.
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
            }

        }

        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

    }

    public void setOnSwitchListListener(OnSwitchListListener listener) {
        this.listener = listener;
    }

    /***
     * 对用户可见时刷新当前页面
     */
    public void refresh() {
        // isVisibleToUser comes from the base class; hidden fragments skip the reload.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // Other screens post this key to ask the list to reload; it is ignored while the fragment
        // is not visible.
        if ("repair_man_wait_deal_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and stops event delivery together with the view.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is detached only when the fragment itself is
        // destroyed.
        if (null != mRepairPresenter)
            mRepairPresenter.detachView();
    }
}
