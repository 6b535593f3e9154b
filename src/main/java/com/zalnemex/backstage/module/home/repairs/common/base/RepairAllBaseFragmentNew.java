/*
 * Two-pane variant of the repair-list base fragment. It inflates the _new layout and binds a left
 * and a right list, two loading views, the swipe-refresh, a container and a background frame, and
 * it holds the same filter and paging state. onCreateView binds the views, reads the group id and
 * calls init(). Each time the fragment turns visible, setUserVisibleHint stores the flag, zeroes
 * the four filter ids through initId and then calls visible(). Unlike the single-pane base, every
 * visible pass therefore starts from an unfiltered state.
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

public abstract class RepairAllBaseFragmentNew extends BaseFragment {
    @InjectView(R.id.aloadingView)
    public AloadingView mAloadingView;
    @InjectView(R.id.right_aloadingView)
    public AloadingView mRightAloadingView;
    @InjectView(R.id.my_recycleView)
    public RecyclerView mRecycleRight;
    @InjectView(R.id.recyclerview_left)
    public RecyclerView mRecycleLeft;
    @InjectView(R.id.swipe_item)
    public SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.fl_fragment_contain_new)
    public FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    public FrameLayout fl_bg;

    /**
     * This class never assigns the presenter, so subclasses must create it.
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
     * page counts from 1 and psize is 10 rows per request. Only their starting values are set
     * here.
     */
    protected int page = 1;
    protected int psize = 10;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            LogUtil.d("========= 加载 =========");
            // Because initId runs before visible(), any area or item filter chosen earlier is
            // dropped, and visible() runs with all four ids at 0.
            initId();
            visible();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    protected abstract void init();


    protected abstract void visible();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_repair_stay_assign_new, container);
        // Binding comes first so that init() finds every view field set.
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // When arguments exist, the 'gid' entry fills mGroupId, and refreshGroupId can replace
            // it later.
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
