/*
 * Shows statistics for one group and zone and lets the user switch zones through a two-level
 * picker. onCreate reads the group list from the intent, setTitle takes the first group's first
 * zone as the starting ids and header title, and a StatisticsFragmentNew is added with those ids.
 * Tapping the header area turns the groups into a group-to-zone tree and shows a
 * MultipleChoiceDialogFragment over fl_bg. The dialog's onItemClick updates the title and ids and
 * pushes them into the statistics fragment, while tapping fl_bg or the dialog's close callback
 * removes the picker.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseFragmentActivity implements MultipleChoiceDialogFragment.OnItemClickListener {

    @InjectView(R.id.header_root)
    RelativeLayout header_root;
    @InjectView(R.id.fl_statistcs_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    private MultipleChoiceDialogFragment newFragment;
    private FragmentTransaction transaction;
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * Picker selection indexes. They are -1 until setTitle finds groups, then 0, then whatever the
     * last accepted onItemClick chose. They are handed back to the picker each time it is rebuilt.
     */
    private int mGroupSelectCampus = -1;
    private int mGroupSelectCanteen = -1;

    private StatisticsFragmentNew mMaterialsRequisitionFragment;
    private String mGroupDefaultName;
    private List<AppBean.GroupBean> group_list;
    /**
     * Ids of the shown group and zone. They stay 0 when the intent has no groups, and the fragment
     * is then created with 0 for both.
     */
    private int mGroupId;
    private int mZoneId;
    private ArrayList<TeamBean> mItemList;
    /**
     * Set just before the picker opens and cleared on the first selection, so only one onItemClick
     * per opening changes the zone.
     */
    private boolean isClickGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_statistics);
        ButterKnife.inject(this);
        group_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName = (String) getIntent().getSerializableExtra("group_default_name");
        LogUtil.d("group_list ===" + group_list);

        // setTitle must run before the bundle below is filled, because it is what sets mGroupId
        // and mZoneId.
        setTitle();
        // Two placeholder titles, one per picker level, passed as set_init_title.
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        mMaterialsRequisitionFragment = (StatisticsFragmentNew) mFragmentManager.findFragmentById(R.id.fragment_container);
        // When a fragment already sits in the container, as after the activity is recreated, it is
        // kept with its own arguments and no new one is added.
        if (mMaterialsRequisitionFragment != null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mMaterialsRequisitionFragment = new StatisticsFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", mGroupId);
        bundle.putInt("zone_id", mZoneId);
        mMaterialsRequisitionFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, mMaterialsRequisitionFragment);
        transaction.commitAllowingStateLoss();
    }

    private void setTitle() {
        if (group_list != null && group_list.size() > 0) {
            AppBean.GroupBean groupBean = group_list.get(0);
            // The first group must have at least one zone, since its first zone is read without a
            // size check.
            AppBean.GroupBean.ZoneBean zoneBean = group_list.get(0).zone_list.get(0);
            // The arrow and the clickable area appear only when there is something to choose: more
            // than one group, or one group with several zones. With one group and one zone, only
            // the title is set.
            if (group_list.size() > 1) {
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assemblyTwoMenu();
                    }
                });
                HeaderHelper.setTitle(this, R.id.header_middle_title, zoneBean.name);
            } else if (group_list.size() == 1) {
                if (group_list.get(0).zone_list.size() > 1) {
                    HeaderHelper.setTitle(this, R.id.header_middle_title, zoneBean.name);
                    HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                    ll_select_area.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            assemblyTwoMenu();
                        }
                    });
                } else {
                    HeaderHelper.setTitle(this, R.id.header_middle_title, zoneBean.name);
                }
            }
            mGroupId = groupBean.id;
            mZoneId = zoneBean.id;
            mGroupSelectCampus = 0;
            mGroupSelectCanteen = 0;
            LogUtil.d("gid ＝＝＝＝" + mGroupId);
            LogUtil.d("zone_id ＝＝＝＝" + mZoneId);
        }
        HeaderHelper.initMenu(this, R.id.header_right_iv, R.drawable.street_mate_search);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    //    装配下拉菜单数据源
    private void assemblyTwoMenu() {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        mItemList = new ArrayList<TeamBean>();
        for (AppBean.GroupBean groupBean : group_list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(groupBean.id);
            teamBean.setName(groupBean.name);
            // A group with no zones is still listed, but no canteen list is set on it.
            if(groupBean.zone_list.size()>0){
                List<TeamBean> canteen_list = new ArrayList<TeamBean>();
                for (AppBean.GroupBean.ZoneBean zoneBean : groupBean.zone_list) {
                    TeamBean teamBean2 = new TeamBean();
                    teamBean2.setId(zoneBean.id);
                    teamBean2.setName(zoneBean.name);
                    canteen_list.add(teamBean2);
                }
                teamBean.setCanteen_list(canteen_list);
            }
            mItemList.add(teamBean);
        }
        if (mItemList.size() > 0) {
            // Arms onItemClick, then opens the picker with the current group and zone indexes and
            // -1 for the third level.
            isClickGroup = true;
            showDialog(mItemList, mGroupSelectCampus, mGroupSelectCanteen, -1);
        }
    }

    @OnClick({R.id.fl_bg, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_bg:
                // Tapping fl_bg, the layer shown behind the picker, closes it the same way the
                // dialog's own close callback does.
                close();
                break;
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    private void showDialog(List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        // A new picker is built on each opening after hideDialog, so the selection indexes and
        // titles passed here reflect the latest choice.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<TeamBean>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", 0);
            bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            // A Bundle keeps only the last value per key, so set_icon ends up as
            // NO_SHOW_RIGHT_TOP_ICON.
            bundle.putInt("set_icon", MultipleChoiceDialogFragment.NO_SHOW_RIGHT_TOP_ICON);
            bundle.putString("set_title", "校区列表");
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_statistcs_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            // Reached only if showDialog runs again before hideDialog has cleared newFragment.
            transaction.show(newFragment);
        }

    }

    @Override
    public void clickRightTopIcon() {
    }

    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        // Example: picking group index 1 and zone index 2 stores 1 and 2 as the selection. It then
        // shows that zone's name and hands that group's and zone's ids to the statistics fragment.
        if (isClickGroup) {
            mGroupSelectCampus = selectCampus;
            mGroupSelectCanteen = selectCanteen;
            isClickGroup = false;
            HeaderHelper.setTitle(this, R.id.header_middle_title, mItemList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
            HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            mGroupId = mItemList.get(selectCampus).getId();
            mZoneId = mItemList.get(selectCampus).getCanteen_list().get(selectCanteen).getId();
            // The fragment was found or created in onCreate, so it is set by the time the picker
            // can report a choice.
            mMaterialsRequisitionFragment.refreshGroupId(mGroupId, mZoneId);
        }
    }

    @Override
    public void close() {
        // Points the arrow down again before removing the picker.
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
        hideDialog();
    }

    public void hideDialog() {
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            // Removing the fragment and dropping the reference makes the next showDialog create a
            // fresh picker.
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

}
