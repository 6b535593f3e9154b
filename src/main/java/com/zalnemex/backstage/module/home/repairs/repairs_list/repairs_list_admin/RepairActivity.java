/*
 * Admin screen for repair orders: four list fragments in a tabbed ViewPager, a header with group
 * switcher and search, and two filter headings (item and area). A presenter loads the filter tree
 * for the current group; setData rebuilds the item and area pick lists from it. Every picker
 * (group, item, area, assignee) is one MultipleChoiceDialogFragment shown in a framed container,
 * and the isClick flags record which one is open so onItemClick can apply the choice. Applying a
 * choice pushes the new ids to all four fragments and refreshes them. EventBus is registered in
 * onCreate and unregistered in onDestroy, and carries the assignee choice back to the fragments.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.repairs.common.adapter.RepairFragmentPagerAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairSelectNewBean;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.MyTask;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.FilterTopView2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* * 描述:报修的管理员页面
*/
public class RepairActivity extends BaseFragmentActivity implements FilterTopView2.OnFilterTopClickListener, RepairView2<RepairSelectNewBean>, MultipleChoiceDialogFragment.OnItemClickListener, ViewPager.OnPageChangeListener {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.header_right_iv)
    ImageView mHeaderRightIv;
    @InjectView(R.id.tabPageindicator)
    TabPageIndicator mTabPageIndicator;
    @InjectView(R.id.underlinePageindicator)
    UnderlinePageIndicator underlinePageindicator;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.header_root)
    RelativeLayout header_root;
    /**
     * Used only by onPageSelected to defer the tab indicator update.
     */
    private Handler mHandler = new Handler();
    /**
     * Only read once, as the starting tab handed to the indicator.
     */
    private int mPosition = 0;                  //记录当前位置
    private RepairFragmentPagerAdapter mTabAdapter;
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private RepairStayAssignFragment fragment1;
    private RepairProgressNewFragment fragment2;
    private RepairDealNewFragment fragment3;
    /**
     * Groups passed in the launching Intent; one entry hides the group switcher, more than one
     * enables it.
     */
    private List<AppBean.GroupBean> mGroup_list;
    private String mGroupDefaultName;
    private int mGroupId;
    private ArrayList<AssignRepairPeopleBean> mPeopleList;
    @InjectView(R.id.filte_top)
    FilterTopView2 mfilteTop;
    private RepairQuestionWorkOrderFragment fragment4;
    @InjectView(R.id.fl_repair_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    /**
     * Three placeholder headings, one per picker level (top, second, team), handed to every
     * picker.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * Item tree for the left filter; index 0 is always the id-0 "all" entry when the list is
     * non-empty.
     */
    private List<TeamBean> mItemList = new ArrayList<>();
    /**
     * Three-level area tree for the right filter, built the same way with an id-0 entry first.
     */
    private List<TeamBean> mAreaList = new ArrayList<>();
    private ArrayList<TeamBean> mGroupList = new ArrayList<>();

    private String mUrl = "https://api.example/corbie/cuckoo/mapp/config/get_terms";
    private RepairPresenterNew2 mRepairPresenter;
    private boolean isClickLeftTop;
    private boolean isClickRightTop;
    /**
     * Exactly one of the four isClick flags is set each time a picker opens, so onItemClick knows
     * which choice it received.
     */
    private boolean isClickGroup;
    private boolean isClickAssign;
    /**
     * Selected indices in the pickers; -1 means nothing selected and is passed on so the picker
     * opens with no preselection.
     */
    private int mLeftSelectCampus = -1;
    private int mLeftSelectCanteen = -1;
    private int mRightSelectCampus = -1;
    private int mRightSelectCanteen = -1;
    private int mRightSelectTeam = -1;
    private int mGroupSelectCampus = -1;
    /**
     * Ids sent to the fragments and to search; 0 is used for "no narrower choice", matching the
     * id-0 "all" entries.
     */
    private int item_one_id;
    private int item_two_id;
    private int area_one_id;
    private int area_two_id;
    private FragmentTransaction transaction;
    /**
     * The picker currently attached to the container, or null; hideDialog clears it so the next
     * showDialog builds a fresh one.
     */
    private MultipleChoiceDialogFragment newFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.my_viewpager);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        Log.e(TAG, "我是管理员首页");
        //设置标题之前获取上个界面的数据传过来的分组列表
        mGroup_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName = (String) getIntent().getSerializableExtra("group_default_name");
        // Must run before getSortList and initFragment, because setTitle sets mGroupId from the
        // first group and both read it.
        setTitle();
        //初始化选择框的各级标题
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        //设置两个标题的点击事件
        mfilteTop.setListener(this);
        //获取左右两个标题的选项
        mRepairPresenter = new RepairPresenterImplNew2(this);
        mRepairPresenter.attachView(this);
        // Requests the filter tree; the presenter answers through setData, onFailed or
        // showLoading.
        mRepairPresenter.getSortList(
                mUrl, mGroupId);
        initFragment();
        mTabAdapter = new RepairFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentList,
                Arrays.asList(getResources().getStringArray(R.array.street_tab_title)));
        mViewPager.setAdapter(mTabAdapter);

        //设置缓存的页面个数
        mViewPager.setOffscreenPageLimit(4);

        mTabPageIndicator.setViewPager(mViewPager, mPosition);
        underlinePageindicator.setFades(false);
        underlinePageindicator.setViewPager(mViewPager);
        // The underline indicator is the one registered for page changes, and onPageSelected then
        // moves the tab indicator to match.
        underlinePageindicator.setOnPageChangeListener(this);
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                // The retry button repeats the same request for the current group id.
                mRepairPresenter.getSortList(
                        mUrl, mGroupId);
            }
        });
    }

    /**
     * With no group list the title is left unset and mGroupId stays 0. With two or more groups,
     * the header shows the first group's name, shows a down arrow and opens the group picker on
     * tap; with exactly one, it shows the default name instead. In both cases the first group
     * becomes current (mGroupSelectCampus = 0).
     */
    private void setTitle() {
        if (mGroup_list != null && mGroup_list.size() > 0) {
            AppBean.GroupBean groupBean = mGroup_list.get(0);
            if (mGroup_list.size() > 1) {
                //如果大于1就显示中间那个UI
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectArea();
                    }
                });
                HeaderHelper.setTitle(this, R.id.header_middle_title, groupBean.name);
            } else {
                HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupDefaultName);
            }
            mGroupId = groupBean.id;
            mGroupSelectCampus = 0;
            LogUtil.d("group_id" + mGroupId);
        }
        HeaderHelper.initMenu(this, R.id.header_right_iv, R.drawable.street_mate_search);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    /**
     * All four fragments receive the same Bundle holding the current group id as "gid", so that id
     * must be set first.
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("gid", mGroupId);

        fragment1 = new RepairStayAssignFragment();
        fragment1.setOnShowSelectDialogListener(new RepairDetailNewFragment.OnShowSelectDialogListener() {
            @Override
            public void showBottomDialog(List<AssignRepairPeopleBean> peopleList) {
                isClickAssign = true;
                isClickGroup = false;
                isClickLeftTop = false;
                isClickRightTop = false;
                mPeopleList = (ArrayList<AssignRepairPeopleBean>) peopleList;
                ArrayList<TeamBean> list = new ArrayList<TeamBean>();
                for (AssignRepairPeopleBean bean : mPeopleList) {
                    TeamBean teamBean = new TeamBean();
                    teamBean.setId(bean.id);
                    teamBean.setName(bean.name + "现有" + bean.order_count + "单任务");
                    list.add(teamBean);
                }
                showDialog("人员列表", true, list, -1, -1, -1);
            }
        });
        fragment2 = new RepairProgressNewFragment();
        fragment3 = new RepairDealNewFragment();
        fragment4 = new RepairQuestionWorkOrderFragment();

        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        fragment4.setArguments(bundle);


        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mFragmentList.add(fragment4);

    }

    @OnClick({R.id.header_left_iv, R.id.header_right_iv, R.id.fl_bg})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.header_left_iv:           //左边返回图标
                finish();
                break;

            case R.id.header_right_iv: {        //右边搜索图标
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Search receives the current group and the ids of the active item and area
                // filters.
                bundle.putInt("search_index", Constant.REPAIR_EARCH);
                bundle.putInt("group_id", mGroupId);
                bundle.putInt("item_one_id", item_one_id);
                bundle.putInt("item_two_id", item_two_id);
                bundle.putInt("area_one_id", area_one_id);
                bundle.putInt("area_two_id", area_two_id);
                intent.putExtra("bundle", bundle);
                intent.setClass(RepairActivity.this.getApplicationContext(), SearchActivityNew.class);
                startActivity(intent);

            }
            break;
            // Tapping the dimmed background closes whatever picker is open.
            case R.id.fl_bg: {
                hideDialog();
            }
        }
    }

    /**
     * Rebuilds the group choices from mGroup_list on every open, switches the arrow to point up,
     * and preselects the current group index.
     */
    private void selectArea() {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        mGroupList = new ArrayList<>();
        for (AppBean.GroupBean bean : mGroup_list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.id);
            teamBean.setName(bean.name);
            mGroupList.add(teamBean);
        }
        if (mGroupList.size() > 0) {
            isClickGroup = true;
            isClickLeftTop = false;
            isClickRightTop = false;
            isClickAssign = false;
            showDialog("选择分组", false, mGroupList, mGroupSelectCampus, -1, -1);
        }
    }

    @Override
    public void clickLeftTop() {
        // Does nothing until setData has produced at least one item entry.
        if (mItemList.size() > 0) {
            isClickLeftTop = true;
            isClickRightTop = false;
            isClickGroup = false;
            isClickAssign = false;
            showDialog("选择项目", false, mItemList, mLeftSelectCampus, mLeftSelectCanteen, -1);
        }
    }

    @Override
    public void clickRightTop() {
        // Same as the left filter, but the area tree has a third (team) level, so the team index
        // is also restored.
        if (mAreaList.size() > 0) {
            isClickRightTop = true;
            isClickGroup = false;
            isClickLeftTop = false;
            isClickAssign = false;
            showDialog("选择区域", false, mAreaList, mRightSelectCampus, mRightSelectCanteen, mRightSelectTeam);
        }
    }

    @Override
    public void setData(final RepairSelectNewBean listBeen) {
        if (mAloadingView != null) {
            mAloadingView.showContent();
        }
        LogUtil.d(listBeen.toString());
        MyTask.runInBackground(true, new Runnable() {
            @Override
            public void run() {
                againComData(listBeen);
            }
        });
    }

    /**
     * Each list is cleared and, if the source has entries, starts with an id-0 "all" entry, so
     * picker index 0 maps to id 0. Item entries are only added when their sub_list is non-null; an
     * empty sub_list adds the entry without children. Areas nest three deep: area, canteen_list,
     * team_list. For example, an item_list of two items whose sub_lists are both non-null yields
     * three entries: "all", then the two items.
     */
    private void againComData(RepairSelectNewBean listBeen) {
        mItemList.clear();
        List<RepairSelectNewBean.ItemBean> item_list = listBeen.item_list;
        if (item_list != null && item_list.size() > 0) {
            TeamBean teamBean0 = new TeamBean();
            teamBean0.setId(0);
            teamBean0.setName("全部");
            mItemList.add(teamBean0);
            for (RepairSelectNewBean.ItemBean bean : item_list) {
                TeamBean teamBean = new TeamBean();
                teamBean.setId(bean.id);
                teamBean.setName(bean.name);
                if (bean.sub_list != null) {
                    if (bean.sub_list.size() > 0) {
                        List<TeamBean> canteen_list = new ArrayList<>();
                        for (RepairSelectNewBean.SubBean subBean : bean.sub_list) {
                            TeamBean teamBean2 = new TeamBean();
                            teamBean2.setId(subBean.id);
                            teamBean2.setName(subBean.name);
                            canteen_list.add(teamBean2);
                        }
                        teamBean.setCanteen_list(canteen_list);
                    }
                    mItemList.add(teamBean);
                }
            }
        }
        mAreaList.clear();
        List<RepairSelectNewBean.AreaBean> area_list = listBeen.area_list;
        if (area_list != null) {
            if (area_list.size() == 0) {
                return;
            } else {
                TeamBean teamBean0 = new TeamBean();
                teamBean0.setId(0);
                teamBean0.setName("全部");
                mAreaList.add(teamBean0);
                for (RepairSelectNewBean.AreaBean bean : area_list) {
                    TeamBean teamBean = new TeamBean();
                    teamBean.setId(bean.id);
                    teamBean.setName(bean.name);
                    if (bean.sub_list != null) {
                        if (bean.sub_list.size() > 0) {
                            List<TeamBean> canteen_list = new ArrayList<>();
                            for (RepairSelectNewBean.SubBean subBean : bean.sub_list) {
                                TeamBean teamBean1 = new TeamBean();
                                teamBean1.setId(subBean.id);
                                teamBean1.setName(subBean.name);
                                if (subBean.sub_list.size() > 0) {
                                    List<TeamBean> team_list = new ArrayList<>();
                                    for (RepairSelectNewBean.SubBean subBean2 : subBean.sub_list) {
                                        TeamBean teamBean2 = new TeamBean();
                                        teamBean2.setId(subBean2.id);
                                        teamBean2.setName(subBean2.name);
                                        team_list.add(teamBean2);
                                    }
                                    teamBean1.setTeam_list(team_list);
                                }
                                canteen_list.add(teamBean1);
                            }
                            teamBean.setCanteen_list(canteen_list);
                        }
                        mAreaList.add(teamBean);
                    } else {
                        return;
                    }
                }
            }
        } else {
            return;
        }
    }

    @Override
    public void showLoading() {
        // Called by the presenter before a request; setData or onFailed replaces this state.
        mAloadingView.showLoading();
    }

    @Override
    public void onFailed(String reason, int code) {
        if (mAloadingView != null) {
            // Third argument true shows the retry button wired in onCreate.
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail),
                    R.drawable.iv_load_failed, true);
        }
    }

    //多选框点击完成后的回调
    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        // The flags are checked in order (right, left, group, assign), and each handled flag is
        // cleared except isClickAssign, which opening any other picker clears.
        if (isClickRightTop) {
            // The indices are kept so the area picker reopens at this choice. A top-level choice
            // such as index 2 alone (canteen -1) shows that area's name but sends 0 and 0.
            mRightSelectCampus = selectCampus;
            mRightSelectCanteen = selectCanteen;
            mRightSelectTeam = selectteam;
            if (selectCanteen == -1) {
                mfilteTop.setTop2Text(mAreaList.get(selectCampus).getName());
                area_one_id = 0;
                area_two_id = 0;
            } else if (selectteam == -1) {
                // A second-level area without teams: its name is shown and only its id is sent.
                mfilteTop.setTop2Text(mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                area_one_id = mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getId();
                area_two_id = 0;
            } else {
                // A team choice: the label is the team name, and the ids sent are the canteen's
                // and the team's; the top-level id is not sent.
                mfilteTop.setTop2Text(mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getName());
                area_one_id = mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getId();
                area_two_id = mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getId();
            }
            isClickRightTop = false;
            updateAreaId(area_one_id, area_two_id);
        }
        if (isClickLeftTop) {
            // A second-level choice sends the top item's id and the sub item's id; a top-level
            // choice alone sends 0 and 0.
            mLeftSelectCampus = selectCampus;
            mLeftSelectCanteen = selectCanteen;
            if (selectCanteen == -1) {
                mfilteTop.setTop1Text(mItemList.get(selectCampus).getName());
                item_one_id = 0;
                item_two_id = 0;
            } else {
                mfilteTop.setTop1Text(mItemList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                item_one_id = mItemList.get(selectCampus).getId();
                item_two_id = mItemList.get(selectCampus).getCanteen_list().get(selectCanteen).getId();
            }
            isClickLeftTop = false;
            updateItemId(item_one_id, item_two_id);
        }
        if (isClickGroup) {
            // selectCampus -1 means no group was picked; the index is stored and the flag stays
            // set.
            mGroupSelectCampus = selectCampus;
            if (selectCampus == -1) return;
            isClickGroup = false;
            HeaderHelper.setTitle(RepairActivity.this, R.id.header_middle_title, mGroupList.get(selectCampus).getName());
            mGroupId = mGroupList.get(selectCampus).getId();
            mRepairPresenter.getSortList(
                    mUrl, mGroupId);
            // Switching group clears all item and area selections and resets both headings, while
            // getSortList above reloads the trees for the new group.
            mLeftSelectCampus = -1;
            mLeftSelectCanteen = -1;
            mRightSelectCampus = -1;
            mRightSelectCanteen = -1;
            mRightSelectTeam = -1;
            mfilteTop.setTop1Text("全部项目");
            mfilteTop.setTop2Text("全部区域");
            fragment1.initId();
            updateGroupId(mGroupId);
        }
        if (isClickAssign) {
            // The assignee index goes out on EventBus for whichever subscriber handles assignment;
            // the flag is not cleared here but by opening any other picker.
            EventBus.getDefault().post(new JSJEvent("select_assign_people_position", selectCampus));
        }
    }

    /**
     * Pushes the ids into every fragment before refreshing, so each refresh already uses the new
     * filter.
     */
    private void updateItemId(int item_one_id, int item_two_id) {
        fragment1.refreshItemId(item_one_id, item_two_id);
        fragment2.refreshItemId(item_one_id, item_two_id);
        fragment3.refreshItemId(item_one_id, item_two_id);
        fragment4.refreshItemId(item_one_id, item_two_id);
        refreshFragment();
    }

    private void updateAreaId(int area_one_id, int area_two_id) {
        fragment1.refreshAreaId(area_one_id, area_two_id);
        fragment2.refreshAreaId(area_one_id, area_two_id);
        fragment3.refreshAreaId(area_one_id, area_two_id);
        fragment4.refreshAreaId(area_one_id, area_two_id);
        refreshFragment();
    }

    private void updateGroupId(int group_id) {
        fragment1.refreshGroupId(group_id);
        fragment2.refreshGroupId(group_id);
        fragment3.refreshGroupId(group_id);
        fragment4.refreshGroupId(group_id);
        refreshFragment();
    }

    /**
     * Refreshes all four pages once, including those not on screen.
     */
    private void refreshFragment() {
        fragment1.refresh();
        fragment2.refresh();
        fragment3.refresh();
        fragment4.refresh();
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("search_index", Constant.SEARCH_POEOPLE_HISTORY);
        bundle.putInt("operation", Constant.SEARCH_POEOPLE_HISTORY_ASSIGN);
        bundle.putSerializable("list", mPeopleList);
        intent.putExtra("bundle", bundle);
        intent.setClass(RepairActivity.this.getApplicationContext(), SearchActivityNew.class);
        startActivity(intent);
    }

    /**
     * Removing the fragment and nulling the field makes the next showDialog build a new picker
     * with the new data and title.
     */
    public void hideDialog() {
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Runs at least 5 ms later on the main thread, after the current page-change callback has
        // returned.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabPageIndicator.setCurrentItem(position);
            }
        }, 5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates, configures and adds a new picker only when none is attached; otherwise it only
     * shows the existing one, keeping its earlier data, title and selection. Without the icon
     * flag, the set_icon entry is overwritten with the picker's no-icon value.
     */
    private void showDialog(String title, boolean isShowIcon, List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            // 获取 Fragment 事务
            transaction = mFragmentManager.beginTransaction();
            // 新建一个窗口
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<TeamBean>) dataList);
            newFragment.setArguments(bundle);

            bundle.putInt("set_title_state", 0);
            bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            if (!isShowIcon) {
                bundle.putInt("set_icon", MultipleChoiceDialogFragment.NO_SHOW_RIGHT_TOP_ICON);
            }
            bundle.putString("set_title", title);
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            // 把 新建的Fragment 添加到 事务中
            transaction.add(R.id.fl_repair_contain, newFragment);
            // 提交事务
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Must match onCreate: clears the injected views and stops EventBus delivery to this
        // activity.
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealEvenBus(JSJEvent event) {
        if (event.key.equals("select_people_repairs_assign")) {
            hideDialog();
            SearchLocalBean searchLocalBean = (SearchLocalBean) event.getObj();
            EventBus.getDefault().post(new JSJEvent("search_select_assign_people", searchLocalBean));
        }
    }
}
