/*
 * Shows a paged list of repair orders with status 1 for one group, loaded through the presenter,
 * and lets each row be assigned, forwarded, finished, scored, opened or called. onRefresh requests
 * page 1, the scroll listener requests later pages while the footer is Normal, and
 * onRepairListSucceed replaces or appends rows, advances page and sets the footer to TheEnd once
 * all counted rows are loaded. Assigning is a chain: the assign button stores mPosition and
 * fetches people, the listener shows them, the pick returns as a JSJEvent, a confirm dialog calls
 * assign, and success removes that row. EventBus registration in init is undone in onDestroyView.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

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
import com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairRightAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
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

public class RepairStayAssignFragment extends RepairAllBaseFragment implements RepairViewNew, RepairItemClickListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Row adapter. The RecyclerView holds it wrapped in the header/footer adapter below, so the
     * loading footer can be shown under the rows.
     */
    private AdminRepairRightAdapter mAdapter;
    /**
     * The one list passed to mAdapter.setData. Refresh clears it, each page appends to it, and
     * click and dealEvent index into it by row position.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<RepairBeanNew.ListBean>();
    private RepairPresenterNew mRepairPresenter;
    protected boolean isRefresh;
    /**
     * Fixed status, passed both to the row adapter and to every list request.
     */
    private int status = 1;
    private String mUrl = "https://api.repairs.example/corbie/cuckoo/mapp/order/list";
    /**
     * Total reported by the server, taken only on a refresh response and compared with the loaded
     * size to detect the end of the list.
     */
    private int mCount;
    /**
     * Together with isRefresh, decides whether showLoading covers the screen. The assign button
     * clears it before fetching people.
     */
    private boolean mShowLoading;
    /**
     * People from the last fetch. A selection event's position indexes this list, so it must match
     * what the dialog showed.
     */
    private List<AssignRepairPeopleBean> mPeopleList = new ArrayList<>();
    /**
     * Must be set through setOnShowSelectDialogListener before a non-empty people list arrives,
     * because onAssignPeopleListSucceed calls it directly.
     */
    private RepairDetailNewFragment.OnShowSelectDialogListener listener;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Row whose button was clicked last. The confirm dialog and the removal on assign success both
     * refer to this row.
     */
    private int mPosition;
    /**
     * Set in init, so visible() does nothing until the views and presenter exist.
     */
    private boolean mHasLoadedOnce;
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the fragment visible before the base class's onActivityCreated runs.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroyView. Events arrive in dealEvent.
        EventBus.getDefault().register(this);
        mHasLoadedOnce = true;
        // The "gid" argument is unboxed to int, so it must be present as an Integer.
        mGroupId = (int) getArguments().get("gid");
        initRecycleView();
    }

    @Override
    protected void visible() {
        // After init, each call reloads from page 1.
        if (mHasLoadedOnce) {
            initId();
            onRefresh();
        }
    }

    /**
     * 初始化组件
     */
    private void initRecycleView() {
        int oritation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), oritation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // Turns off the change animation, so rows rebound in place do not cross-fade.
        mXRecycle.getItemAnimator().setChangeDuration(0);
        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mRepairPresenter = new RepairPresenterImplNew(getActivity());
        // Attached here and detached in onDestroyView. onRefresh null-checks the presenter because
        // it can run before this method.
        mRepairPresenter.attachView(this);
        // Passes this fragment as the callback, so row button taps arrive in click().
        mAdapter = new AdminRepairRightAdapter(mContext, status, this);
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        // Retry from the error view reloads from page 1.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("刷新。。。");
                onRefresh();
            }
        });
        mTitleList.add("请选择");
    }

    @Override
    public void click(View v, int position) {
        // Remembered so the asynchronous assign steps act on this row.
        mPosition = position;
        // Shared extras are filled before the switch. Only the branches that start an activity use
        // the intent.
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
        intent.putExtra("repair_sub", Constant.REPAIR_STAY_ASSIGN);
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("permission", 0);
        switch (v.getId()) {
            case R.id.bt_assign:
                mShowLoading = false;
                // Fetches assignable people for this group and order. The result arrives in
                // onAssignPeopleListSucceed or onAssignPeopleListFailed.
                mRepairPresenter.getAssignPeopleList("https://api.repairs.example/corbie/cuckoo/mapp/order/get_fettler", mGroupId, mListBeans.get(position).id);
                break;
            case R.id.bt_forward:
                intent.putExtra("operation", Constant.REPAIR_DEPARTMENT);
                intent.putExtra("gid", mGroupId);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_finish:
                intent.putExtra("operation", Constant.REPAIR_FINISH);
                intent.setClass(getActivity(), DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_set_score:
                intent.putExtra("operation", Constant.REPAIR_DIFFICULTY);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("difficulty", mListBeans.get(position).difficulty);
                intent.setClass(getActivity(), RepairSetDifficultyActivity.class);
                startActivity(intent);
                break;
            case R.id.item:
                intent.putExtra("repair_sub", Constant.REPAIR_STAY_ASSIGN);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(getActivity(), RepairDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.phone:
                if (mListBeans != null) {
                    // The call is made only when the row carries address info.
                    RepairBeanNew.ListBean.AddrInfoBean addr_info = mListBeans.get(position).addr_info;
                    if (addr_info != null) {
                        Utils.callPhone(getActivity(), addr_info.phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clickImage(View view, String url, int position, List<String> urlList) {

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        if (mSwipeItem != null) {
            // Stops the pull spinner at once. The full loading view from showLoading is used
            // instead.
            mSwipeItem.setRefreshing(false);
        }
        // Resets the footer to Normal, so a list that had reached TheEnd can page again after a
        // refresh.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        mShowLoading = true;
        // Success increments page after each non-empty response. Refresh requests page 1 and
        // leaves page at 2; the next scroll requests 2 and leaves 3.
        page = 1;
        if (mRepairPresenter != null) {
            mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id,
                    area_two_id, item_one_id, item_two_id, page, psize);
        }
    }

    /**
     * 加载更多
     */
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling){
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LogUtil.d("onLoadNextPage === ");
            mSwipeItem.setRefreshing(false);
            // Normal starts a request. Loading means one is already in flight, so the footer just
            // stays Loading. TheEnd requests nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            if (state == LoadingFooter.State.Normal) {
                // Tells onRepairListSucceed to append instead of replace, and to keep the earlier
                // mCount.
                isRefresh = false;
                mShowLoading = true;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                        0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status,
                        0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
            }
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                        0, LoadingFooter.State.Loading, null);
            }
        }
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew repairBeen) {
        // Runs on the calling thread. The remaining view work is posted to the UI thread.
        mSwipeItem.setRefreshing(false);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAloadingView.showContent();
                // Only a refresh response updates the total. Later pages reuse it.
                if (isRefresh) {
                    mCount = repairBeen.count;
                }
                if (mCount == 0) {
                    if (isRefresh) {
                        // An empty view is shown only for a refresh. A load-more response with a
                        // zero total changes nothing.
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    // Advanced only when rows arrive, so the next scroll asks for the following
                    // page.
                    page++;
                    mListBeans.addAll(repairBeen.list);
                    onDataReady(mListBeans);
                    if (!isRefresh) {
                        // After a load-more, returns the footer to Normal so the next scroll can
                        // fetch again.
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                                0, LoadingFooter.State.Normal, null);
                    }
                    // Checked after the Normal reset, so TheEnd wins. With a count of 25 and 10
                    // rows per page, sizes go 10, 20, 25, and only the third response sets TheEnd.
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle,
                                0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    private void onDataReady(List<RepairBeanNew.ListBean> repairBean) {
        // A null list is ignored.
        if (repairBean == null) {
            return;
        }
        // The wrapper is created on the first data, and the RecyclerView gets it then.
        if (adapter == null) {
            adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mAdapter.setData(repairBean);
            mXRecycle.setAdapter(adapter);
        } else {
            mAdapter.setData(repairBean);
            if (page == 1) {
                mXRecycle.setAdapter(adapter);
            } else {
                // Notifying the wrapper rebinds both the rows and the footer.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        if (mAloadingView != null) {
            // The error view's retry click leads back to onRefresh through the listener set in
            // initRecycleView.
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void onDealSucceed(String mesg) {
        cancelLoading();
    }

    @Override
    public void onDealFailed(String error, int code) {
        cancelLoading();
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> fettleBeen) {
        // Replaced, not merged, so positions in later selection events index this fetch.
        mPeopleList.clear();
        mPeopleList.addAll(fettleBeen);
        if (fettleBeen.size() == 0) {
            MyToast.makeText(mContext, "获取人员列表为空", Toast.LENGTH_SHORT).show();
        } else {
            // The bottom dialog's pick comes back to dealEvent as a JSJEvent.
            listener.showBottomDialog(fettleBeen);
        }
    }

    @Override
    public void onAssignPeopleListFailed(String error, int code) {
        MyToast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    //指派成功
    @Override
    public void onAssignSucceed(String success) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, "指派成功", Toast.LENGTH_SHORT).show();
        // Removes the assigned order locally instead of reloading. This relies on mPosition, set
        // in click, still indexing that order.
        mListBeans.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAssignFailed(String error, int code) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, "指派失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCatchSucceed(String resutlt) {

    }

    @Override
    public void onCatchFailed(String error, int code) {

    }

    @Override
    public void onSetScoreSucceed(String resutlt) {

    }

    @Override
    public void onSetScoreFailed(String error, int code) {

    }

    @Override
    public void showLoading() {
        // The full-screen spinner appears only for refresh-started requests with the flag set.
        // Paging uses the footer, and the people fetch clears the flag.
        if (isRefresh && mShowLoading && mAloadingView != null) {//加载动画
            mAloadingView.showLoading();
        }
    }

    public void refresh() {
        // A hidden fragment skips the reload, because visible() reloads when it is shown.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    //eventbus事件处理
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealEvent(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        if ("select_assign_people_position".equals(key)) {
            // The event position picks the person, and the order comes from the row saved in
            // mPosition.
            AssignRepairPeopleBean teamBean = mPeopleList.get(event.getPosition());
            showDialog(teamBean.name, teamBean.id, mListBeans.get(mPosition).id);
        } else if ("search_select_assign_people".equals(key)) {
            SearchLocalBean searchLocalBean = (SearchLocalBean) event.getObj();
            // A search result carries its own name and id instead of a position in mPeopleList.
            showDialog(searchLocalBean.name, searchLocalBean.id, mListBeans.get(mPosition).id);
        } else if ("repair_stay_assign_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        } else if ("refresh_repair_assign".equals(key)) {
            // Replaces the group id from the arguments with the stored one, defaulting to 0 when
            // none is saved.
            mGroupId = PreferenceHelper.readInt(mContext, "key_group_id_repairs_assign", 0);
            if (isVisibleToUser) {
                onRefresh();
            }
        } else if ("details_assign_refresh_stay_assign_list".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        } else if ("repair_man_set_score_change_data".equals(key)) {
            if (isVisibleToUser) {
                onRefresh();
            }
        }
    }

    public void showDialog(String name, final int assign_uid, final int order_id) {
        String msg = "确定要指派给" + name + "吗？";
        // Only the confirm button has a listener, so cancel just closes the dialog.
        DialogUtil.jlbDialog(mContext, "提示", msg, "取消", null, "确定指派", new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                // The result arrives in onAssignSucceed or onAssignFailed.
                mRepairPresenter.assign("https://api.repairs.example/corbie/cuckoo/mapp/order/assign_user", order_id, assign_uid);
            }
        }).show();
    }

    public void setOnShowSelectDialogListener(RepairDetailNewFragment.OnShowSelectDialogListener onShowSelectDialogListener) {
        listener = onShowSelectDialogListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, stops event delivery and detaches the presenter, so late callbacks
        // and events do not reach a destroyed view.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        mRepairPresenter.detachView();
    }
}
