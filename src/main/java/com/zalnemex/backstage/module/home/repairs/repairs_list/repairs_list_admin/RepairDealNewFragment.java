/*
 * Shows repair orders for an admin in two panes: a left list of filter entries with counts and a
 * right list of orders loaded one page at a time. init wires both recycler views, swipe refresh,
 * the presenter and the row callback. visible and onRefresh request page 1, and reaching the end
 * of a list requests the next page. Each response arrives in onRepairListSucceed, which appends to
 * the shared mListBeans, builds the left entries from the first response, and moves the footer
 * between Normal, Loading and TheEnd. Tapping a left entry sets is_cmnted and refreshes; EventBus
 * events also refresh while the fragment is visible.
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
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragmentNew;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairDealLeftAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairRightAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.WrapContentLinearLayoutManager;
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
 * 维修处理界面
 */
public class RepairDealNewFragment extends RepairAllBaseFragmentNew implements RepairViewNew, SwipeRefreshLayout.OnRefreshListener {
    private RepairPresenterNew mRepairPresenter;

    private AdminRepairDealLeftAdapter mRepairDealLeftAdapter;
    private AdminRepairRightAdapter mRepairDealRightAdapter;

    /**
     * Copied from data.count on each successful response; a zero value leaves page unchanged and,
     * on refresh, shows the empty view.
     */
    private int mCount; //页面listCount
    private boolean isShow;    //是否显示内容，为了只调用一次 mAloadingView.showContent()
    private boolean isRefresh;  //是否刷新，还是加载更多，为了调用 mRightAloadingView.showEmpty() 以及清空集合元素
    /**
     * Wraps mRepairDealRightAdapter so the right list can show the loading footer; stays null
     * until the first successful response, which is how the handler chooses between creating and
     * notifying.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private MyCallback mCallback;
    /**
     * Left filter entries, built once from the first response with an added leading entry; later
     * responses do not rebuild them here.
     */
    private List<RepairBeanNew.CmntBean> mCmntCountList;
    /**
     * Rows gathered across pages and given to the right adapter as its data, so the positions
     * received in MyCallback index into this list.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();
    /**
     * Passed to the right adapter and sent with every list request.
     */
    private int status = 3;
    /**
     * Next page to request. onRefresh resets it to 1, and each response with a nonzero count
     * raises it: a refresh asks for page 1, success sets 2, and the next scroll asks for page 2.
     */
    protected int page = 1;
    /**
     * A response with fewer rows than this marks the footer TheEnd; for example, 7 rows against 10
     * stops further paging.
     */
    protected int psize = 10;
    private String mUrl = "https://api.repairs.example/corbie/cuckoo/mapp/order/done_list";
    /**
     * Filter sent with each request; it starts at 2, the same value as the leading left entry, and
     * left-item clicks replace it.
     */
    private int is_cmnted=2;
    @Override
    protected void init() {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Requires a "gid" argument; the unboxing cast throws if it is absent.
        mGroupId = (int) getArguments().get("gid");
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), orientation, false);
        mRecycleRight.setLayoutManager(layoutManager);
        // A zero change duration keeps notifyDataSetChanged updates from animating.
        mRecycleRight.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mRepairPresenter = new RepairPresenterImplNew(mContext);
        mRepairPresenter.attachView(this);

        mCallback = new MyCallback();

        // Created here but attached only on the first successful response, wrapped in
        // HeaderAndFooterRecyclerViewAdapter.
        mRepairDealRightAdapter = new AdminRepairRightAdapter(mContext, status,mCallback);
        // Scrolling to the end of the right list calls onLoadNextPage below.
        mRecycleRight.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));


        // Retrying from the page-level error view restarts from page 1.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        int orientation1 = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), orientation1, false);
        mRecycleLeft.setLayoutManager(layoutManager1);
        mRecycleLeft.getItemAnimator().setChangeDuration(0);
        // The left list gets the same listener, and its onLoadNextPage also reads and drives the
        // right list's footer.
        mRecycleLeft.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));

    }

    @Override
    protected void visible() {
        // Cleared so the next loading and success show and then dismiss the page-level loader once
        // more.
        isShow = false;
        initId();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // The swipe spinner is stopped at once; progress is shown through the loading views
        // instead.
        mSwipeItem.setRefreshing(false);
        // Resetting the footer to Normal lets a list previously marked TheEnd page again after a
        // refresh.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
        // Tells the response handlers to clear rows and to use the empty and error views rather
        // than the footer.
        isRefresh = true;
        page = 1;
        mRepairPresenter.getRepairListData(mUrl, mGroupId, is_cmnted, status, 0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        mSwipeItem.setRefreshing(false);
        // All view and list updates are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCount = data.count;
                // The page-level loader switches to content only on the first response after the
                // fragment becomes visible.
                if (!isShow) {
                    mAloadingView.showContent();
                }
                mRightAloadingView.showContent();
                if (data == null) return;
                if (mCount == 0) {
                    if (isRefresh) {
                        mRightAloadingView.showEmpty();
                    }

                } else {
                    // A nonzero total with an empty page still shows the empty view, but only when
                    // refreshing.
                    if (data.list.size() == 0 && isRefresh) {
                        mRightAloadingView.showEmpty();
                    }

                    // On refresh, old rows are dropped and the adapter notified before the new
                    // page is appended.
                    if (isRefresh) {
                        mListBeans.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                    page++;
                }

                mListBeans.addAll(data.list);
                // Built from the first response only: a leading "全部" entry carrying the total
                // count and is_cmnted 2, followed by the server's entries.
                if(mCmntCountList==null) {
                    mCmntCountList = new ArrayList<>();
                    RepairBeanNew.CmntBean all = new RepairBeanNew.CmntBean();
                    all.name = "全部";
                    all.count = mCount;
                    all.is_cmnted =2;
                    mCmntCountList.add(all);
                    mCmntCountList.addAll(data.cmnt_count_list);

                }
                // The left adapter is created once with the click listener; later responses hand
                // it the same list again.
                if(mRepairDealLeftAdapter == null) {
                    mRepairDealLeftAdapter = new AdminRepairDealLeftAdapter(mContext,new MyOnClickLeftItemListener());
                    mRepairDealLeftAdapter.setData(mCmntCountList);
                    mRecycleLeft.setAdapter(mRepairDealLeftAdapter);
                }else {
                    mRepairDealLeftAdapter.setData(mCmntCountList);
                    mRepairDealLeftAdapter.notifyDataSetChanged();
                }


                // The first success wraps the right adapter to add the footer; later ones reuse
                // the wrapper and only notify.
                if (adapter == null) {

                    adapter = new HeaderAndFooterRecyclerViewAdapter(mRepairDealRightAdapter);
                    mRepairDealRightAdapter.setData(mListBeans);
                    mRecycleRight.setAdapter(adapter);
                } else {
                    mRepairDealRightAdapter.setData(mListBeans);
                    adapter.notifyDataSetChanged();
                }

                // After a load-more, the footer returns from Loading to Normal so the next scroll
                // can request again.
                if (!isRefresh) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
                }
                // Runs after the Normal reset so TheEnd wins: with psize 10 and 4 rows the footer
                // ends, and onLoadNextPage then requests nothing.
                if(data.list.size() < psize){
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.TheEnd, null);
                }
                isShow = true;
            }
        });

    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // A failed refresh replaces the page with an error view whose retry calls onRefresh; a
        // failed load-more resets the footer to Normal, and since page was not raised, the next
        // scroll asks for the same page.
        if (isRefresh && mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        } else if (!isRefresh) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Normal, null);
        }
    }

    /**
     * Callbacks for other actions of the shared view interface; this screen leaves them empty.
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
        // The page loader appears only before the first content; the right pane loader appears
        // only for refresh, since load-more uses the footer.
        if (!isShow) {
            mAloadingView.showLoading();
        }
        if (isRefresh) {
            mRightAloadingView.showLoading();
        }

    }

    /**
     * Refreshes only while visible to the user.
     */
    public void refresh() {
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * Either key triggers the same refresh from page 1, delivered on the main thread and skipped
     * while the fragment is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        if ("repair_deal_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        } else if ("repair_man_set_score_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancels loading and detaches the fragment from the presenter it attached in init.
        cancelLoading();
        mRepairPresenter.detachView();
    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            // The footer state gates requests: Normal starts a load-more for the current page and
            // marks it Loading, Loading keeps it so, and TheEnd does nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycleRight);
            if (state == LoadingFooter.State.Normal) {
                // Cleared so the response appends rows instead of replacing them.
                isRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId,is_cmnted,status,0,area_one_id,area_two_id, item_one_id, item_two_id, page, psize);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecycleRight, 0, LoadingFooter.State.Loading, null);
            }
        }
    }

    class MyCallback implements RepairItemClickListener.Callback {

        @Override
        public void click(View v, int position) {
            // Extras common to every button; the switch adds more per clicked view.
            Intent intent = new Intent();
            intent.putExtra("repair_sub", Constant.REPAIR_DEAL);
            intent.putExtra("order_id", mListBeans.get(position).id);
            intent.putExtra("permission", 0);
            switch (v.getId()) {
                case R.id.bt_finish:
                    // The evaluation detail opens only when cmnt_count is above zero; otherwise
                    // the tap does nothing.
                    if (mListBeans.get(position).cmnt_count > 0) {
                        intent.putExtra("position", RepairDetailNewActivity.DETAIL_EVALUATE);
                        intent.putExtra("gid", mGroupId);
                        intent.putExtra("org_id", mListBeans.get(position).org_id);
                        intent.setClass(mContext, RepairDetailNewActivity.class);

                        startActivity(intent);
                    }
                    break;
                case R.id.bt_set_score:
                    intent.putExtra("operation", Constant.REPAIR_DIFFICULTY);
                    intent.putExtra("gid", mGroupId);

                    intent.putExtra("difficulty", mListBeans.get(position).difficulty);
                    intent.setClass(getActivity(), RepairSetDifficultyActivity.class);
                    startActivity(intent);
                    break;
                // A tap on the row opens the detail screen with position 0 rather than
                // DETAIL_EVALUATE.
                case R.id.item:
                    intent.putExtra("position", 0);
                    intent.putExtra("org_id", mListBeans.get(position).org_id);
                    intent.setClass(getActivity(), RepairDetailNewActivity.class);
                    startActivity(intent);
                    break;
                case R.id.phone:
                    if (mListBeans != null) {
                        // Dials the address phone; a row without addr_info returns without
                        // calling.
                        RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                        if (addrInfoBean == null) return;
                        Utils.callPhone(getActivity(), addrInfoBean.phone);
                    }
                    break;
                case R.id.repair_phone:
                    if (mListBeans != null) {
                        // Dials the repair user's phone; a row without repair_user returns without
                        // calling.
                        RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                        if (repairUserBean == null) return;
                        Utils.callPhone(getActivity(), repairUserBean.phone);
                    }
                    break;
            }

        }

        @Override
        public void clickImage(View v, String url, int position, List<String> urlList) {

        }
    }


    class MyOnClickLeftItemListener implements AdminRepairDealLeftAdapter.OnClickLeftItemListener{

        @Override
        public void clickLeftItem(int position) {

            mRepairDealLeftAdapter.notifyDataSetChanged();

            // Takes the tapped entry's filter and restarts paging from page 1 with it; tapping the
            // leading entry sets 2 again.
            is_cmnted = mCmntCountList.get(position).is_cmnted;
            onRefresh();
        }
    }
}
