/*
 * Lists repair orders of one status as a paged list with pull-to-refresh and load-more, and opens
 * follow-up screens from row buttons. Requests go through RepairPresenterNew, which answers
 * through this fragment's RepairViewNew callbacks. onRefresh asks for page 1, the scroll listener
 * asks for the next page, and onRepairListSucceed merges each reply into mListBeans for the
 * adapter. The flags isRefresh, isPageLoading and isRefreshPending are shared by these paths, so a
 * refresh asked for while a next-page request is out waits for that reply. A successful deal asks
 * the registered listener to switch lists.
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
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishBindActivity;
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

/**
 * One object is the row click callback, the presenter's view and the swipe listener, so all three
 * routes read and write the same paging fields below.
 */
public class RepairManPogressFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback, RepairViewNew, SwipeRefreshLayout.OnRefreshListener {

    private RepairManWaitDealAdapter mAdapter;
    private RepairPresenterNew mRepairPresenter;
    /**
     * Holds the rows of every page loaded so far; click handlers index it with the adapter
     * position, and it is cleared only when a refresh reply reports a nonzero count.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();

    /**
     * The same status goes to the adapter and to both list requests, so a change here affects
     * both.
     */
    private int status = 2;
    /**
     * Total row count from the last refresh reply; loading more stops once mListBeans holds this
     * many rows.
     */
    private int mCount;
    /**
     * True for a page-1 load and false for a next-page load; it decides whether a reply replaces
     * or appends rows and whether the full-screen loading and empty views are used.
     */
    private boolean isRefresh;
    private boolean isPageLoading;//下一页请求进行中
    private boolean isRefreshPending;//下一页返回后再刷新
    private int mPosition;
    private boolean isCatch = false;
    private HeaderAndFooterRecyclerViewAdapter adapter;//显示加载更多
    private int mOperation;//操作类型标识
    private static final String mUrl = "https://api.repairs.example/corbie/cuckoo/wapp/order/query";
    private OnSwitchListListener listener;

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        //获取该用户所拥有的权限组id
        Bundle bundle = getArguments();
        // Both arguments must be present, because casting a missing value to int or boolean throws
        // a NullPointerException when it is unboxed.
        mGroupId = (int) bundle.get("gid");
        //获取isCatch参数，决定处理成功后切换到哪个列表
        bundle = getArguments();
        isCatch = (boolean) bundle.get("isCatch");
        //设置布局
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // With a zero change duration, a changed row redraws at once and does not cross-fade.
        mXRecycle.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mRepairPresenter = new RepairPresenterImplNew(getActivity());
        mRepairPresenter.attachView(this);
        // The adapter is not attached here; onDataReady attaches it, wrapped, once the first data
        // arrives.
        mAdapter = new RepairManWaitDealAdapter(mContext, status, this);
        //滚动到底部时加载下一页
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        // Retry from the error view starts a full reload from page 1.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void visible() {
        initId();
        // Each time the fragment becomes visible, the list reloads from page 1.
        onRefresh();
    }

    @Override
    public void click(View v, int position) {
        // Kept only so onDealSucceed can log which row started the action.
        mPosition = position;
        // Every branch below starts from these shared extras, and the tapped row's id identifies
        // the order.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("repair_sub", Constant.REPAIRMAN_PROGRESS);
        intent.putExtra("permission", 1);
        switch (v.getId()) {
            case R.id.item://跳转详情
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(mContext, RepairManDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.phone:
                //拨打报修地址联系电话
                if (mListBeans != null) {
                    // A row without address info, or a repair user without a phone entry below,
                    // simply places no call.
                    RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(mContext, addrInfoBean.phone);
                    }
                }
                break;
            case R.id.repair_phone:
                //拨打维修人员电话
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;
            case R.id.ask_help://求助
                intent.putExtra("operation", Constant.REQUEST_ASKHELP);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.add_record://添加记录
                LogUtil.e("Has_note==" + mListBeans.get(position).is_noted);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                // is_noted == 1 opens the detail screen instead of a new record form. In that case
                // "position" carries the record tab code rather than the row index.
                if (mListBeans.get(position).is_noted == 1) {
                    //已有记录时跳转详情
                    intent.putExtra("position", RepairManDetailNewActivity.DETAIL_RECORD);
                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                    startActivity(intent);
                } else {
                    // mOperation records which action was started from this list.
                    mOperation = Constant.STREET_RECORD;
                    intent.putExtra("position", position);
                    intent.putExtra("operation", Constant.STREET_RECORD);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                }
                break;
            // Starts the handling screen; the result comes back to this fragment only as a refresh
            // through the event bus or a list switch.
            case R.id.start_deal://点击处理维修
                mOperation = Constant.REQUEST_HANDANDBINDMETIRIRAL;
                intent.putExtra("operation", Constant.REQUEST_HANDANDBINDMETIRIRAL);
                intent.setClass(mContext, HandleFinishBindActivity.class);
                startActivity(intent);
                break;
            case R.id.record_request://报告问题
                LogUtil.e("报告问题");
                mOperation = Constant.REQUEST_RECORD;
                intent.putExtra("operation", Constant.REQUEST_RECORD);
                intent.putExtra("status_type", Constant.STATUS_MAN);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.forward_work://转办工单
                intent.putExtra("operation", Constant.REPAIR_COLLEAGUE);
                intent.putExtra("gid", mGroupId);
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
        // The swipe spinner stops at once; during a refresh showLoading shows the full-screen
        // loading view instead.
        mSwipeItem.setRefreshing(false);
        // While a next-page request is pending, the refresh is sent once that reply arrives.
        if (isPageLoading) {
            isRefreshPending = true;
            return;
        }
        // Resetting the footer to Normal lets load-more work again after an earlier reply set it
        // to TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        // A refresh always restarts at page 1; onRepairListSucceed moves page forward after each
        // reply with data.
        page = 1;
        mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id,
                area_two_id, item_one_id, item_two_id, page, psize);
    }

    /**
     * Returns true only when a next-page reply was awaited and a refresh was queued meanwhile; the
     * refresh is then sent and the caller drops the stale page reply. If no page load was pending
     * it returns false and leaves isRefreshPending untouched.
     */
    private boolean finishPageLoad() {
        if (!isPageLoading) return false;
        isPageLoading = false;
        if (!isRefreshPending) return false;
        isRefreshPending = false;
        onRefresh();
        return true;
    }

    /**
     * Wraps mAdapter in the header/footer adapter only on the first call and reuses that wrapper
     * afterwards; a null list changes nothing.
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
    public void onRepairListSucceed(final RepairBeanNew data) {
        mAloadingView.showContent();
        mSwipeItem.setRefreshing(false);
        // The reply is handled on the UI thread, so the flags and mListBeans are changed only
        // there on this path.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finishPageLoad()) return;
                if (isRefresh)
                    mCount = data.count;
                // A refresh reporting zero shows the empty view; a zero during a next-page load
                // leaves the list as it is.
                if (mCount == 0) {
                    if (isRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    // Example: with a total of 25 and 10 rows a page, page 1 gives 10 rows and
                    // page 2 is asked for next; the third reply brings the list to 25.
                    page += 1;
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);
                    // After a next-page reply the footer goes from Loading back to Normal so the
                    // next scroll can load again.
                    if (!isRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(),
                                mXRecycle, 0, LoadingFooter.State.Normal,
                                null);
                    }
                    // Once every row is loaded the footer shows TheEnd, and onLoadNextPage then
                    // sends no more requests.
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState
                                (getActivity(), mXRecycle, 0,
                                        LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // A failure also releases a queued refresh, so a refresh asked for during a failed page
        // load is still sent.
        if (finishPageLoad()) return;
        // Any failure that is not dropped above, a next-page one included, replaces the list with
        // the error view.
        if (mAloadingView != null)
            mAloadingView.showError
                    (mContext.getResources().getString(R.string.loading_fail),
                            R.drawable.iv_load_failed, true);

    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onDealSucceed(String resutlt) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, resutlt, Toast.LENGTH_SHORT).show();
        LogUtil.d("position == " + mPosition);
        if (listener != null) {
            // Index 2 is passed by default and 3 when the isCatch argument was true; without a
            // listener nothing switches.
            int index = 2;
            if (isCatch) {
                index = 3;
            }
            listener.onSwitch(index);
        }
    }

    public void setOnSwitchListListener(OnSwitchListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDealFailed(String msg, int code) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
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
        // Only page-1 loads cover the screen; next-page loads show progress in the footer only.
        if (isRefresh)
            mAloadingView.showLoading();
    }


    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            // The footer state gates requests: Normal sends the next page, Loading only keeps the
            // footer as it is, and TheEnd does nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            if (state == LoadingFooter.State.Normal) {
                // Marks the coming reply as a next-page reply so it appends and leaves the total
                // alone.
                isRefresh = false;
                // Offline the model sends nothing and no reply comes, so nothing is pending then.
                isPageLoading = Utils.isNetworkAvailable(mContext);
                // Setting Loading before the request means further scroll events see Loading and
                // send no second request for the same page.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id,
                        area_two_id, item_one_id, item_two_id, page, psize);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
            }
        }
    }

    public void refresh() {
        // Outside callers can only reload a fragment the user is looking at; hidden fragments
        // reload in visible().
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // Only this key triggers a reload, and only while the fragment is visible; other keys are
        // just logged.
        if ("repair_man_progress_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Unregistering here stops bus events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps presenter replies from calling back into a destroyed fragment.
        if (mRepairPresenter != null)
            mRepairPresenter.detachView();
    }
}
