/*
 * Hosts the warehouse-entry list fragment for one group and lets the user switch between groups.
 * onCreate reads the group list from the intent and saves the first group's id in preferences,
 * where the detail screen reads it. It then adds the list fragment with that first group. When
 * there are several groups, tapping the title shows a picker fragment in fl_group above a
 * backdrop. A choice updates the fragment, the title and the stored id. isShowDialog tracks
 * whether the picker is open, hideDialog drops the picker so the next open rebuilds it, and
 * onDestroy removes the stored id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.WarehoursingManagentFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the picker's listener, receiving onItemClick, close and clickRightTopIcon.
 */
public class WarehoursingManagentActivity extends BaseFragmentActivity implements MultipleChoiceDialogFragment.OnItemClickListener {

    public Activity mActivity;
    @InjectView(R.id.ll_select_area)
    LinearLayout selectArea;
    @InjectView(R.id.header_root)
    RelativeLayout headerRoot;
    @InjectView(R.id.fl_bg)
    RelativeLayout flBg;
    @InjectView(R.id.fl_group)
    FrameLayout flGroup;

    private WarehoursingManagentFragment pollingListFragment;
    private MultipleChoiceDialogFragment newFragment;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private boolean isShowDialog;//弹出框是否显示
    /**
     * Holds the group id last chosen in the picker; it stays 0 until a choice is made.
     */
    private int gid = 0;
    /**
     * Holds the last chosen first-level position; it is passed into each new picker so the picker
     * opens at that position.
     */
    private int selectcampus = 0;
    /**
     * Stays null when only one group exists, which keeps the title tap from opening the picker.
     */
    private ArrayList<TeamBean> mGroupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_warehoursing_managent);
        ButterKnife.inject(this);
        mActivity = this;
        fragmentManager = getSupportFragmentManager();

        // Falls back to the default screen title when no name extra is given.
        String name = (String) getIntent().getSerializableExtra("group_default_name");
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.put_in_warehourse_manage);
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, name);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // The list must be non-null and non-empty, since get(0) runs before any size check.
        List<AppBean.GroupBean> groupBeanList = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        // The first group is the initial selection, and the detail screen reads its id from this
        // key.
        PreferenceHelper.write(mContext, "warehoursing_group_list", groupBeanList.get(0).id);
        if (groupBeanList.size() > 1) {
            HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            transGroupBean(groupBeanList);
            // With several groups the first group's name replaces the title set above, so the name
            // extra shows only for a single group.
            HeaderHelper.setTitle(this, R.id.header_middle_title, groupBeanList.get(0).name);
        }
        // This local transaction shadows the field; commitAllowingStateLoss lets the add go
        // through even after state has been saved.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        pollingListFragment = new WarehoursingManagentFragment();
        Bundle bundle = new Bundle();
        // The fragment starts with the first group under "g_bean", matching the id stored above.
        bundle.putSerializable("g_bean", groupBeanList.get(0));
        pollingListFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, pollingListFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Copies id and name in the same order, so a picker position indexes both lists alike.
     */
    private void transGroupBean(List<AppBean.GroupBean> groupBeanList) {
        mGroupList = new ArrayList<TeamBean>();
        for (AppBean.GroupBean temp : groupBeanList) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(temp.id);
            teamBean.setName(temp.name);
            mGroupList.add(teamBean);
        }
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv, R.id.header_middle_title, R.id.fl_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_middle_title:
                // A tap closes the picker when it is open or when there is nothing to pick from;
                // otherwise it opens the picker.
                if (mGroupList == null || mGroupList.size() <= 1 || isShowDialog) {
                    hideDialog();
                } else {
                    showDialog(mGroupList);
                }
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
        }
    }

    /**
     * Shows the arrow pointing up and makes the container and backdrop visible. The picker is
     * built only when no instance exists, using all groups, the last position and a one-item title
     * list.
     */
    private void showDialog(List<TeamBean> dataList) {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        isShowDialog = true;
        flGroup.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            // The raw cast needs an ArrayList, and mGroupList is always built as one.
            bundle.putParcelableArrayList("all_data", (ArrayList) dataList);
            bundle.putInt("select_campus", selectcampus);
            ArrayList<String> titlelist = new ArrayList<>();
            titlelist.add("请选择");
            bundle.putStringArrayList("set_init_title", titlelist);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_group, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Removes the stored group so that a detail screen opened later reads -1 and shows its
        // empty state.
        PreferenceHelper.remove(mContext, "warehoursing_group_list");
    }

    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        // The position is saved before the bounds check, so even an out-of-range position becomes
        // the picker's next starting point.
        selectcampus = oneSelectPosition;
        if (pollingListFragment == null || oneSelectPosition >= mGroupList.size()) return;
        gid = mGroupList.get(oneSelectPosition).getId();
        pollingListFragment.selectGroup(gid);
        HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
        PreferenceHelper.write(mContext, "warehoursing_group_list", mGroupList.get(oneSelectPosition).getId());
    }

    @Override
    public void close() {
        hideDialog();
    }

    /**
     * Does nothing unless the picker is open. It hides both containers, removes the picker and
     * clears the reference so the next open builds a fresh one, then resets the arrow.
     */
    public void hideDialog() {
        if (!isShowDialog) return;
        flBg.setVisibility(View.GONE);
        flGroup.setVisibility(View.GONE);
        if (newFragment != null) {
            fragmentManager.beginTransaction().remove(newFragment).commit();
            newFragment = null;
        }
        isShowDialog = false;
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
    }

    @Override
    public void clickRightTopIcon() {

    }

    @Override
    public void onBackPressed() {
        if (isShowDialog) {
            hideDialog();
        } else {
            finish();
        }
    }
}
