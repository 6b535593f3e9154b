/*
 * Shows a paged list of repair orders that a repair worker can grab. Data is loaded through a
 * presenter, which reports back through the view callbacks in this class. A refresh sets page to 1
 * and raises isRefresh. The success callback then reads the total count, replaces or extends the
 * held list, advances page, and hands the list to a header/footer wrapper adapter. Scrolling to
 * the end requests the next page only while the footer is Normal, and the footer switches to
 * TheEnd once the held list reaches the count. The fragment registers with EventBus in init,
 * unregisters in onDestroyView, and refreshes on a keyed event while visible.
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
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter.RepairManWaitDealAdapter;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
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
 * 维修人员
 * 抢单
 */
public class RepairManCatchOrderFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback,
        RepairViewNew, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Refreshes and next-page loads both post to this endpoint with the same filters, differing
     * only in page.
     */
    private static final String mUrl
            = "https://api.example/corbie/cuckoo/wapp/order/catch_list";

    private RepairPresenterNew mRepairPresenter;

    private RepairManWaitDealAdapter mAdapter;

    private OnSwitchListListener listener;

    /**
     * Total reported by the server, taken only from a refresh response; paging stops once
     * mListBeans holds at least this many items.
     */
    private int mCount;

    /**
     * Set in init, so visible() loads nothing until the recycler and presenter have been created.
     */
    private boolean mHasLoadedOnce;

    /**
     * Orders accumulated across pages; click() indexes it by adapter position, so it must hold
     * exactly what mAdapter shows.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();

    /**
     * Wrapper around mAdapter, built on the first non-null data in onDataReady rather than in
     * initRecycleView.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * True from onRefresh until its response is handled. It decides whether a response replaces or
     * appends, whether showLoading covers the screen, and whether a scroll may start a page load.
     */
    private boolean isRefresh;

    /**
     * Stays 0 here; it is passed to the adapter, to every list request and as the permission extra
     * of the detail screen.
     */
    private int status = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);

        // Unboxes the gid argument, so a missing argument bundle or key throws instead of
        // defaulting.
        mGroupId = (int) getArguments().get("gid");

        mHasLoadedOnce = true;

        initRecycleView();

    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // Zero change duration stops notifyDataSetChanged from cross-fading rows.
        mXRecycle.getItemAnimator().setChangeDuration(0);//设置动画时长
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);

        mRepairPresenter = new RepairPresenterImplNew(getActivity());

        mRepairPresenter.attachView(this);

        mAdapter = new RepairManWaitDealAdapter(mContext, status, this);

        // Both flags are true; their effect lies in EndlessRecyclerOnScrollListener.
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));

        // Retry on the error view reruns a full refresh from page 1.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                onRefresh();
            }
        });
    }

    @Override
    protected void visible() {
        if (mHasLoadedOnce) {
            initId();
            onRefresh();
        }
    }

    /**
     * Null input changes nothing. The first call builds the wrapper and attaches it. Later calls
     * give mAdapter the list again and either reattach the wrapper or notify it, depending on
     * page, which the success callback has already advanced by then.
     */
    private void onDataReady(List<RepairBeanNew.ListBean> listBeen) {
        if (listBeen != null) {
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
    public void click(View v, int position) {
        // Extras are set for every click but only the item branch starts an activity with them.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("repair_sub", 1);
        intent.putExtra("permission", status);
        intent.putExtra("list_position", position);
        switch (v.getId()) {
            case R.id.catch_order:
                // Sends the order id to the catch endpoint; the outcome arrives in onCatchSucceed
                // or onCatchFailed.
                mRepairPresenter.catchOrder("https://api.example/corbie/cuckoo/wapp/order/catch",
                        mListBeans.get(position).id);
                break;

            case R.id.item:
                intent.putExtra("repair_sub", 1);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(mContext, RepairManDetailNewActivity.class);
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
        if (mSwipeItem != null) {
            // The swipe spinner is stopped at once; showLoading covers the refresh with the
            // loading view instead.
            mSwipeItem.setRefreshing(false);
        }
        // Resetting the footer to Normal clears an earlier TheEnd, so paging works again after a
        // refresh.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        page = 1;
        if (mRepairPresenter != null) {
            // Requests page 1 with the area and item filters held by the base class.
            mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id,
                    item_two_id, page, psize);
        }
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        // Example: count 25 and pages of 10. The refresh stores 10 and page becomes 2. Two more
        // loads bring the list to 20 and then 25, and since 25 >= 25 the footer shows TheEnd.
        mAloadingView.showContent();
        mSwipeItem.setRefreshing(false);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isRefresh) {
                    mCount = data.count;
                }

                // An empty result shows the empty view only on a refresh; a next-page response
                // that finds the count zero changes nothing on screen.
                if (mCount == 0) {
                    if (isRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    // Page is advanced only when results exist, so the next scroll requests the
                    // following page.
                    page++;
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);

                    if (!isRefresh) {
                        // After a next-page load the footer leaves Loading; the check below may at
                        // once set TheEnd.
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
                    }

                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.TheEnd, null);
                    }
                }
                // Cleared after every response so that scrolling can start page loads.
                isRefresh = false;

            }
        });
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // Only a failed refresh replaces the content with the error view; a failed page load puts
        // the footer back to Normal so the next scroll can request again.
        if (isRefresh) {
            if (mAloadingView != null) {
                mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
            }
            // Clearing the flag lets scrolling try again.
            isRefresh = false;
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        }
    }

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
        mAloadingView.showContent();
        // The list is not refreshed here; the host is notified through the listener instead.
        MyToast.makeText(mContext, "抢单成功", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            // The listener is set through setOnSwitchListListener and may be absent.
            listener.onSwitch(1);
        }
    }

    @Override
    public void onCatchFailed(String msg, int code) {
        MyToast.makeText(mContext, "抢单失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetScoreSucceed(String msg) {

    }

    @Override
    public void onSetScoreFailed(String msg, int code) {

    }

    @Override
    public void showLoading() {
        // Page loads skip the full-screen loader because the footer already shows Loading.
        if (isRefresh) {
            mAloadingView.showLoading();
        }
    }

    public void setOnSwitchListListener(OnSwitchListListener listener) {
        this.listener = listener;
    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            mSwipeItem.setRefreshing(false);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.d("onLoadNextPage === " + state);

            // Only a Normal footer with no refresh pending starts a request, so Loading and TheEnd
            // block duplicate or extra page loads.
            if(state == LoadingFooter.State.Normal && !isRefresh) {
                isRefresh = false;
                // Marks the footer Loading before the request, so further scroll events do not
                // send a second one.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id,
                        item_two_id, page, psize);
            }
            if(state == LoadingFooter.State.Loading){
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
            }
        }
    }

    public void refresh() {
        // An invisible tab ignores refresh requests and reloads through visible() when it is
        // shown.
        if(isVisibleToUser) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // Events with other keys are logged and ignored.
        if ("repair_man_catch_order_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Balances the register call in init, so this object no longer receives events after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRepairPresenter != null) {
            // The presenter stays attached until the fragment itself is destroyed, which is later
            // than the view teardown above.
            mRepairPresenter.detachView();
        }
    }
}
