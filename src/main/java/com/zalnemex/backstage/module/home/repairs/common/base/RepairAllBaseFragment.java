/*
 * Base for the repair-list fragments. It inflates a shared layout, binds its loading view, list,
 * swipe-refresh and container through ButterKnife, and holds the filter and paging state that
 * subclasses use. onCreateView binds the views, reads the group id from the arguments and then
 * calls the subclass's init(). Each time the fragment becomes visible, setUserVisibleHint records
 * the flag and calls visible(). The area and item ids change only through the refresh methods and
 * initId.
 */
package com.zalnemex.backstage.module.home.repairs.common.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

public abstract class RepairAllBaseFragment extends BaseFragment {
    @InjectView(R.id.aloadingView)
    public AloadingView mAloadingView;
    @InjectView(R.id.my_recycleView)
    public RecyclerView mXRecycle;
    @InjectView(R.id.swipe_item)
    public SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.fl_fragment_contain)
    public FrameLayout flContain;

    /**
     * This class never assigns the presenter, so a subclass must create it.
     */
    protected RepairPresenterNew mRepairPresenter;
    /**
     * 报修区域筛选**************
     */
    //一级地区选中的ID
    public int area_one_id;

    //二级地区选中的ID
    public int area_two_id;

    /**
     * 报修事项*****************************
     */
    //一级事项选中的ID
    public int item_one_id;

    //二级事项选中的ID
    public int item_two_id;


    public boolean isVisibleToUser;
    public int mGroupId;
    /**
     * Paging state for subclasses: page counts from 1 and psize asks for 10 rows per request. This
     * class only sets their starting values.
     */
    protected int page = 1;
    protected int psize = 10;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before visible() runs, so the subclass reads the current value inside
        // it.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            LogUtil.d("========= 加载 =========");
            visible();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    protected abstract void init();


    protected abstract void visible();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_repair_stay_assign, container);
        // Views are bound before init() is called, so the subclass finds the view fields set.
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments mGroupId keeps its previous value, which is 0 on a fresh instance.
            mGroupId = (int) bundle.get("gid");
        }
        init();
        return view;
    }

    public void initId() {
        area_one_id = 0;
        area_two_id = 0;
        item_one_id = 0;
        item_two_id = 0;
    }


    public void refreshGroupId(int group_id) {
        mGroupId = group_id;
    }

    public void refreshAreaId(int area_one_id, int area_two_id) {
        this.area_one_id = area_one_id;
        this.area_two_id = area_two_id;
    }

    public void refreshItemId(int item_one_id, int item_two_id) {
        this.item_one_id = item_one_id;
        this.item_two_id = item_two_id;
    }
}
