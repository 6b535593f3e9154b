/*
 * Shows a repair worker's paged list of orders, fetched with status 3, with pull-to-refresh,
 * endless scrolling and a full-screen loading, empty and error view. A reload resets page to 1 and
 * asks the presenter for the first page. Scrolling to the footer asks for the current page, and
 * each reply with rows appends to mListBeans, advances page and updates the footer. mPageLoading
 * and mRefreshPending keep a reload from mixing with an outstanding next-page request: the reload
 * waits until that reply or failure arrives, and the page reply is then dropped. Item buttons open
 * detail, record or submit screens or dial a phone number, and an EventBus key triggers a reload
 * while the fragment is visible.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter.RepairManWaitDealAdapter;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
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

public class RepairManDealFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback, RepairViewNew, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows shown so far across all loaded pages, indexed directly by the position passed to click;
     * they are cleared only when a reload's reply reports a nonzero count.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();
    /**
     * Total row count from the server, read only from reload replies, so next-page replies cannot
     * change when the list counts as complete.
     */
    private int mCount;
    private RepairManWaitDealAdapter mAdapter;
    private RepairPresenterNew mRepairPresenter;
    /**
     * True while the outstanding request is a reload; it decides whether showLoading covers the
     * screen, whether the count is read and whether the list is cleared.
     */
    protected boolean isRefresh;
    /**
     * Set when a next-page request was sent and its reply is still awaited; onRefresh checks it to
     * defer a reload.
     */
    private boolean mPageLoading;
    /**
     * Records a reload asked for during a page load; the reply or failure handler clears it and
     * runs the reload.
     */
    private boolean mRefreshPending;
    /**
     * Next page number to request: 1 after a reload, then incremented once for each reply that
     * carries rows.
     */
    protected int page = 1;
    protected int psize = 10;
    /**
     * Header/footer wrapper around mAdapter, null until the first data arrives; the footer state
     * calls work through it.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Passed both to the adapter and as the status filter of every list request, so the adapter
     * mode and the fetched orders match.
     */
    private int status = 3;
    private String mUrl = "https://api.repairs.example/corbie/cuckoo/wapp/order/query";

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView so that selectItemRefresh receives
        // reload events.
        EventBus.getDefault().register(this);
        // The arguments must carry an int under "gid"; a missing value makes the unboxing cast
        // throw.
        mGroupId = (int) getArguments().get("gid");
        int orientation = getLayoutManagerOrientation(getResources()
                .getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // A zero change duration lets rows refreshed by notifyDataSetChanged redraw without a
        // cross-fade.
        mXRecycle.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        // Once attachView has run, the presenter reports back through the RepairViewNew callbacks
        // below.
        mRepairPresenter = new RepairPresenterImplNew(getActivity());
        mRepairPresenter.attachView(this);
        mAdapter = new RepairManWaitDealAdapter(mContext, status, this);
        MyEndlessRecyclerOnScrollListener mOnScrollListener =
                new MyEndlessRecyclerOnScrollListener(true, true);
        mXRecycle.addOnScrollListener(mOnScrollListener);
        // The error view's retry button reruns a full reload from page one.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void visible() {
        // initId runs first each time, and then the list reloads from page one.
        initId();
        onRefresh();
    }


    @Override
    public void click(View v, int position) {
        // Every branch gets the order number constant, the row's id and permission 1; each button
        // then adds the extras its target screen needs.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("permission", 1);
        switch (v.getId()) {
            case R.id.item:
                intent.putExtra("repair_sub", Constant.REPAIRMAN_FINISH);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(mContext, RepairManDetailNewActivity.class);
                startActivity(intent);
                break;

            case R.id.forward_work:
                //转派
                if (mListBeans.get(position).is_noted == 1) {
                    intent.putExtra("position", RepairManDetailNewActivity.DETAIL_RECORD);
                    intent.putExtra("repair_sub", Constant.REPAIRMAN_FINISH);
                    intent.putExtra("gid", mGroupId);
                    intent.putExtra("org_id", mListBeans.get(position).org_id);
                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("repair_sub", Constant.REPAIRMAN_FINISH);
                    intent.putExtra("operation", Constant.STREET_RECORD);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.start_deal:
                // Only rows with a nonzero is_cmnted react, opening the detail screen on its
                // evaluate tab; for zero the tap does nothing.
                if (mListBeans.get(position).is_cmnted != 0) {
                    intent.putExtra("position", RepairManDetailNewActivity.DETAIL_EVALUATE);
                    intent.putExtra("repair_sub", Constant.REPAIRMAN_FINISH);
                    intent.putExtra("gid", mGroupId);
                    intent.putExtra("org_id", mListBeans.get(position).org_id);
                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.repair_phone:
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                    // Dials only when the row carries nested repair user info; a null repair_user
                    // is ignored.
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;
            case R.id.phone:
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                    // Dials only when the row carries address info; a null addr_info is ignored.
                    if (addrInfoBean != null) {
                        Utils.callPhone(mContext, addrInfoBean.phone);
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
        // The swipe spinner stops at once; a reload shows its progress through the full-screen
        // view in showLoading instead.
        mSwipeItem.setRefreshing(false);
        // A reload asked for while a next-page request is pending runs once that reply arrives.
        if (mPageLoading) {
            mRefreshPending = true;
            return;
        }
        // Resetting the footer to Normal lets endless scrolling request pages again after an
        // earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        page = 1;
        // Uses the same filters as the next-page request, but with page forced to 1.
        mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status,
                0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
    }

    //数据填充
    private void onDataReady(List<RepairBeanNew.ListBean> listBeen) {
        // A null list leaves the adapters untouched. The first non-null list creates the wrapper
        // around mAdapter and attaches it to the recycler, and later lists reuse that wrapper.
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
    public void onRepairListSucceed(final RepairBeanNew data) {
        mSwipeItem.setRefreshing(false);
        // View changes and list edits are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply that ends a page load while a reload is pending is discarded: both flags
                // are cleared and the reload starts from page one, so its rows are not appended.
                if (mPageLoading) {
                    mPageLoading = false;
                    if (mRefreshPending) {
                        mRefreshPending = false;
                        onRefresh();
                        return;
                    }
                }
                mAloadingView.showContent();
                if (isRefresh) {
                    mCount = data.count;
                }
                // A reload whose count is 0 shows the empty view; a next-page reply keeps the
                // count from the last reload.
                if (mCount == 0) {
                    if (isRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    // Example with count 25 and psize 10: the reload fills 10 rows and sets page
                    // to 2, the next load reaches 20 and page 3, and the third reaches 25, which
                    // meets the count and sets the footer to TheEnd so that no more pages are
                    // requested.
                    page++;
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);
                    // After a next-page reply, the footer goes back from Loading to Normal so that
                    // scrolling can ask for more.
                    if (!isRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0,
                                LoadingFooter.State.Normal, null);
                    }
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0,
                                LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });

    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // A failure also ends any page load, and a deferred reload then runs instead of the error
        // view being shown.
        mPageLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // Shows the load-failed text and image; its retry button reruns onRefresh through the
        // listener set in init.
        if (mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail),
                    R.drawable.iv_load_failed, true);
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
        // Only reloads cover the screen; next-page loads show their progress in the footer.
        if (isRefresh) {
            mAloadingView.showLoading();
        }
    }

    public Dialog createHintDialog() {
        return DialogUtil.createLoadingHint(mContext, "", true);
    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            // The footer state gates requests: only Normal starts one, so while a page is Loading
            // or after TheEnd, further scroll events send nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            if (state == LoadingFooter.State.Normal) {
                // Marks the reply as a page append, so the count is kept and rows are added rather
                // than replacing the list.
                isRefresh = false;
                // Offline the model sends nothing and no reply comes, so nothing is pending then.
                mPageLoading = Utils.isNetworkAvailable(mContext);
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0,
                        LoadingFooter.State.Loading, null);
                // Requests the page after the last one loaded, using the page field advanced by
                // the reply handler.
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0,
                        status, 0, area_one_id, area_two_id,
                        item_one_id, item_two_id, page, psize);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0,
                        LoadingFooter.State.Loading, null);
            }

        }
    }

    public void refresh() {
        // While the fragment is hidden, the call is ignored.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // Only this key triggers a reload, and only while the fragment is visible.
        if ("repair_man_finish_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are reset and EventBus is unregistered together with the view, matching the
        // registration in init.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if init created the presenter.
        if (mRepairPresenter != null) {
            mRepairPresenter.detachView();
        }
    }
}
