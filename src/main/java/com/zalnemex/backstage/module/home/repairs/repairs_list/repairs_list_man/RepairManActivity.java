/*
 * Runs the repair worker's list screen: a tabbed pager of repair-order fragments with a group
 * selector in the title and two filter dropdowns. Startup runs in order: read the group extras
 * (which fix `mGroupId`), request the filter terms through the presenter, then ask the server
 * whether order catching is enabled. That answer decides between four tabs (with a catch-order
 * tab) and three. A choice in the shared multiple-choice dialog updates this activity's ids,
 * pushes them to every fragment and refreshes each one. `setData` rebuilds the filter lists that
 * the dialogs are later opened with.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.zalnemex.backstage.module.home.repairs.common.listener.OnSwitchListListener;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairSelectNewBean;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.MyTask;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.CustomViewPager;
import com.zalnemex.backstage.view_tools.FilterTopView2;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RepairManActivity extends BaseFragmentActivity implements FilterTopView2.OnFilterTopClickListener, MultipleChoiceDialogFragment.OnItemClickListener, RepairView2<RepairSelectNewBean>, ViewPager.OnPageChangeListener, OnSwitchListListener {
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
    CustomViewPager mViewPager;
    @InjectView(R.id.header_root)
    RelativeLayout header_root;
    @InjectView(R.id.filte_top)
    FilterTopView2 mfilteTop;
    @InjectView(R.id.fl_repair_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    /**
     * `isClickGroup`, `isClickLeftTop` and `isClickRightTop` record which dialog is open, so
     * `onItemClick` knows which selection a callback belongs to. Each opener sets its own flag and
     * clears the other two.
     */
    private boolean isClickGroup;
    private String mGroupDefaultName;
    /**
     * Holds the pages in tab order. It gets four entries when catching is on (`fragment0` first),
     * otherwise three.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * The fragment fields are assigned only in `initContents`, which runs after the is_catch
     * request finishes. `fragment0` stays null unless `isCatch` is true, which is why every use of
     * it is guarded.
     */
    private RepairManWaitDealFragment fragment1;
    private RepairManPogressFragment fragment2;
    private RepairManDealFragment fragment3;
    private RepairManCatchOrderFragment fragment0;

    private RepairFragmentPagerAdapter mTabAdapter;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    private Handler mHandler = new Handler();
    private Bundle mBundle = new Bundle();
    private int mPosition = 0;
    private ArrayList<String> mTitleList = new ArrayList<>();
    private List<TeamBean> mItemList = new ArrayList<>();
    private List<TeamBean> mAreaList = new ArrayList<>();
    private ArrayList<TeamBean> mGroupList = new ArrayList<>();

    /**
     * Remembered dialog selections, passed back in to preselect the next time the same dialog
     * opens. -1 means no selection at that level; the group index starts at 0, the first group.
     */
    private int mLeftSelectCampus = -1;
    private int mLeftSelectCanteen = -1;
    private int mRightSelectCampus = -1;
    private int mRightSelectCanteen = -1;
    private int mRightSelectTeam = -1;
    private int mGroupSelectCampus = 0;

    private boolean isClickLeftTop;
    private boolean isClickRightTop;
    private RepairPresenterNew2 mRepairPresenter;

    /**
     * Filter ids sent to the fragments and the search screen. 0 means no restriction at that
     * level.
     */
    private int item_one_id;
    private int item_two_id;
    private int area_one_id;
    private int area_two_id;
    private int mGroupId;      //用户分组信息
    private String mUrl = "https://api.backend.example/corbie/cuckoo/wapp/config/get_terms";

    private List<AppBean.GroupBean> group_list;
    /**
     * Starts false, so if the is_catch request fails the screen falls back to the three-tab
     * layout.
     */
    private Boolean isCatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.my_viewpager);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        group_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName = (String) getIntent().getSerializableExtra("group_default_name");
        // Must run before the two requests below: it is what sets `mGroupId` from the first group.
        // Without group extras the id stays 0.
        setTitle();
        LogUtil.e("我是维修工首页");
        // Three placeholder titles, one per level, handed to the dialog as its initial headings.
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        mTitleList.add("请选择");

        mfilteTop.setListener(this);
        mRepairPresenter = new RepairPresenterImplNew2<>(this);
        mRepairPresenter.attachView(this);
        // The terms response arrives through `setData` and fills `mItemList` and `mAreaList`.
        mRepairPresenter.getSortList(mUrl, mGroupId);

        // The tabs are built only inside this request's callbacks, so the pager stays empty until
        // the server answers.
        checkIsCatchState();


    }

    private void checkIsCatchState() {

        Map<String, String> param = new HashMap<>();
        param.put("group_id", mGroupId + "");
        WebSev.postRequest(this, "https://api.backend.example/corbie/cuckoo/wapp/config/setting/is_catch", param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request still builds the tabs, using the default of `isCatch`.
                initContents();
            }

            @Override
            public void onResponse(String response, int id) {
                HttpResult decode = new Gson().fromJson(response, HttpResult.class);
                // The response body is read as a `Boolean` and decides the tab layout in
                // `initContents`.
                isCatch = (Boolean) decode.getBody();


                initContents();

            }
        });


    }

    /**
     * Creates the fragments, gives them all one shared arguments bundle with the group id and the
     * catch flag, and attaches the pager and both indicators. The two branches differ only in the
     * extra catch-order tab, the title array and the offscreen limit. Only the first three
     * fragments get a switch listener; the last tab gets none.
     */
    private void initContents() {

        if (isCatch) {
            fragment0 = new RepairManCatchOrderFragment();
            fragment1 = new RepairManWaitDealFragment();
            fragment2 = new RepairManPogressFragment();
            fragment3 = new RepairManDealFragment();
            fragment0.setOnSwitchListListener(this);
            fragment1.setOnSwitchListListener(this);
            fragment2.setOnSwitchListListener(this);

            Bundle bundle = new Bundle();
            bundle.putInt("gid", mGroupId);
            bundle.putBoolean("isCatch", isCatch);
            fragment0.setArguments(bundle);
            fragment1.setArguments(bundle);
            fragment2.setArguments(bundle);
            fragment3.setArguments(bundle);

            mFragmentList.add(fragment0);
            mFragmentList.add(fragment1);
            mFragmentList.add(fragment2);
            mFragmentList.add(fragment3);

            // `mBundle` is written here but not read anywhere in this class.
            mBundle.putInt("repair_sub", Constant.REPAIRMAN_WAIT_DEAL);

            // The caller may open the screen on a given tab through the "position" extra; the
            // default is the first tab.
            mPosition = getIntent().getIntExtra("position", 0);
            List<String> titles = Arrays.asList(getResources().getStringArray(R.array.repairman_reair_with_catch_order));
            mTabAdapter = new RepairFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
            mViewPager.setAdapter(mTabAdapter);
            // The limit is at least the page count, so no page leaves the offscreen window and its
            // fragment keeps its loaded state while the user swipes.
            mViewPager.setOffscreenPageLimit(4);
            mTabPageIndicator.setViewPager(mViewPager, mPosition);
            underlinePageindicator.setFades(false);
            underlinePageindicator.setViewPager(mViewPager);
            // Page changes are observed through the underline indicator, which forwards them to
            // `onPageSelected` here.
            underlinePageindicator.setOnPageChangeListener(this);

            mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.e("刷新。。。");
                    // Retrying repeats only the terms request; it does not rebuild the tabs.
                    mRepairPresenter.getSortList(mUrl, mGroupId);
                }
            });

        } else {
            fragment1 = new RepairManWaitDealFragment();
            fragment2 = new RepairManPogressFragment();
            fragment3 = new RepairManDealFragment();
            fragment1.setOnSwitchListListener(this);
            fragment2.setOnSwitchListListener(this);

            Bundle bundle = new Bundle();
            bundle.putInt("gid", mGroupId);
            bundle.putBoolean("isCatch", isCatch);
            fragment1.setArguments(bundle);
            fragment2.setArguments(bundle);
            fragment3.setArguments(bundle);

            mFragmentList.add(fragment1);
            mFragmentList.add(fragment2);
            mFragmentList.add(fragment3);

            mBundle.putInt("repair_sub", Constant.REPAIRMAN_WAIT_DEAL);

            mPosition = getIntent().getIntExtra("position", 0);
            List<String> titles = Arrays.asList(getResources().getStringArray(R.array.repairman_reair));
            mTabAdapter = new RepairFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
            mViewPager.setAdapter(mTabAdapter);
            mViewPager.setOffscreenPageLimit(3);
            mTabPageIndicator.setViewPager(mViewPager, mPosition);
            underlinePageindicator.setFades(false);
            underlinePageindicator.setViewPager(mViewPager);
            underlinePageindicator.setOnPageChangeListener(this);
            mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.e("刷新。。。");
                    mRepairPresenter.getSortList(mUrl, mGroupId);
                }
            });
        }
    }

    /**
     * With two or more groups, the title shows the first group's name and a dropdown arrow, and
     * tapping the title area opens the group dialog. With exactly one group it shows the
     * default-name extra and no selector. In both cases `mGroupId` becomes the first group's id. A
     * null or empty list leaves the title and id untouched but still sets up the header icons.
     */
    private void setTitle() {
        if (group_list != null) {
            if (group_list.size() > 0) {
                AppBean.GroupBean groupBean = group_list.get(0);

                if (group_list.size() > 1) {
                    HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                    ll_select_area.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectArea();
                        }
                    });


                    HeaderHelper.setTitle(this, R.id.header_middle_title, groupBean.name);
                } else {
                    HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupDefaultName);
                }
                mGroupId = groupBean.id;
                LogUtil.d("group_id" + mGroupId);
            }
        }
        HeaderHelper.initMenu(this, R.id.header_right_iv, R.drawable.street_mate_search);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    /**
     * Converts the groups into single-level `TeamBean` entries for the dialog and flips the arrow
     * to point up. `mGroupSelectCampus` preselects the group chosen last, or index 0 at first.
     */
    private void selectArea() {
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        mGroupList = new ArrayList<>();
        for (AppBean.GroupBean bean : group_list) {
            TeamBean mitem = new TeamBean();
            mitem.setId(bean.id);
            mitem.setName(bean.name);
            mGroupList.add(mitem);
        }

        if (mGroupList.size() > 0) {
            isClickGroup = true;
            isClickLeftTop = false;
            isClickRightTop = false;
            showDialog("选择分组", false, mGroupList, mGroupSelectCampus, -1, -1);
        }
    }

    /**
     * Handles the header back icon (closes the screen), the background (closes the dialog) and the
     * header search icon.
     */
    @OnClick({R.id.fl_bg, R.id.header_left_iv, R.id.header_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.header_right_iv:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The search screen receives the current group and the item and area filter ids,
                // so a search stays inside the active filters.
                bundle.putInt("search_index", Constant.WAPP_REPAIR_EARCH);
                bundle.putInt("group_id", mGroupId);
                bundle.putInt("item_one_id", item_one_id);
                bundle.putInt("item_two_id", item_two_id);
                bundle.putInt("area_one_id", area_one_id);
                bundle.putInt("area_two_id", area_two_id);

                intent.putExtra("bundle", bundle);
                intent.setClass(getApplicationContext(), SearchActivityNew.class);
                this.startActivity(intent);

                break;

        }
    }

    /**
     * Does nothing until the terms response has filled `mItemList`. The item dialog uses two
     * levels, so the team index is always passed as -1.
     */
    @Override
    public void clickLeftTop() {
        if (mItemList.size() > 0) {
            isClickLeftTop = true;
            isClickGroup = false;
            isClickRightTop = false;
            showDialog("选择项目", false, mItemList, mLeftSelectCampus, mLeftSelectCanteen, -1);
        }
    }

    /**
     * The area dialog uses three levels and restores all three remembered indices.
     */
    @Override
    public void clickRightTop() {
        if (mAreaList.size() > 0) {
            isClickRightTop = true;
            isClickLeftTop = false;
            isClickGroup = false;
            showDialog("选择区域", false, mAreaList, mRightSelectCampus, mRightSelectCanteen, mRightSelectTeam);
        }

    }

    /**
     * The first call makes the dialog fragment from `dataList` and the selection indices and adds
     * it to the container. A later call while `newFragment` is still set only calls `show` and
     * does not rebuild it with new data. Because `hideDialog` nulls `newFragment`, each dialog
     * normally opens freshly built.
     */
    private void showDialog(String title, boolean isShowIcon, List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", 0);
            bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            if (!isShowIcon) {
                // Without an icon, the sentinel value replaces the drawable set just above.
                bundle.putInt("set_icon", MultipleChoiceDialogFragment.NO_SHOW_RIGHT_TOP_ICON);
            }
            bundle.putString("set_title", title);
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_repair_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    /**
     * Only the branch whose flag is set acts, and it clears its flag. Item ids come from the first
     * two levels, unlike area ids. For example, picking (1, 0) gives `item_one_id` =
     * `mItemList[1].id` and `item_two_id` = `mItemList[1].canteen_list[0].id`. A top-level pick
     * (canteen -1), such as the "全部" entry at index 0, sets both to 0.
     */
    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        if (isClickRightTop) {
            mRightSelectCampus = selectCampus;
            mRightSelectCanteen = selectCanteen;
            mRightSelectTeam = selectteam;
            // A top-level area pick clears both area ids, including when the entry itself has a
            // nonzero id.
            if (selectCanteen == -1) {
                mfilteTop.setTop2Text(mAreaList.get(selectCampus).getName());
                area_one_id = 0;
                area_two_id = 0;
            } else {
                mfilteTop.setTop2Text(mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                // Area ids come from the second and third levels. For example, picking (2, 1, 0)
                // gives area_one_id = mAreaList[2].canteen_list[1].id and area_two_id = that
                // entry's team_list[0].id. An entry without teams (team -1) sends area_two_id 0.
                area_one_id = mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getId();
                area_two_id = selectteam == -1 ? 0 : mAreaList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getId();
            }
            isClickRightTop = false;
            updateAreaId(area_one_id, area_two_id);

        }

        if (isClickLeftTop) {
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
            mGroupSelectCampus = selectCampus;
            // A callback with -1 leaves the group flag set and changes nothing.
            if (selectCampus != -1) {
                isClickGroup = false;
                HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(selectCampus).getName());
                mGroupId = mGroupList.get(selectCampus).getId();

                // Changing the group reloads the terms for that group and resets both filters to
                // "all", both in the stored indices and ids and in the fragments. `updateGroupId`
                // then refreshes every page.
                mRepairPresenter.getSortList(mUrl, mGroupId);

                mLeftSelectCampus = -1;
                mLeftSelectCanteen = -1;
                mRightSelectCampus = -1;
                mRightSelectCanteen = -1;
                mRightSelectTeam = -1;
                mfilteTop.setTop1Text("全部项目");
                mfilteTop.setTop2Text("全部区域");
                item_one_id = 0;
                item_two_id = 0;
                area_one_id = 0;
                area_two_id = 0;
                fragment2.refreshItemId(0, 0);
                fragment2.refreshAreaId(0, 0);
                fragment3.refreshItemId(0, 0);
                fragment3.refreshAreaId(0, 0);
                fragment1.initId();
                if (isCatch) {
                    fragment0.initId();
                }

                updateGroupId(mGroupId);
            }

        }
    }

    /**
     * Each update method pushes the ids into every fragment first and then refreshes them all. The
     * refresh therefore always runs with the new filter in place.
     */
    private void updateItemId(int item_one_id, int item_two_id) {
        if (isCatch) {
            fragment0.refreshItemId(item_one_id, item_two_id);
        }
        fragment1.refreshItemId(item_one_id, item_two_id);
        fragment2.refreshItemId(item_one_id, item_two_id);
        fragment3.refreshItemId(item_one_id, item_two_id);
        refreshFragment();
    }

    private void updateAreaId(int area_one_id, int area_two_id) {
        if (isCatch) {
            fragment0.refreshAreaId(area_one_id, area_two_id);
        }
        fragment1.refreshAreaId(area_one_id, area_two_id);
        fragment2.refreshAreaId(area_one_id, area_two_id);
        fragment3.refreshAreaId(area_one_id, area_two_id);
        refreshFragment();
    }

    private void updateGroupId(int group_id) {
        if (isCatch) {
            fragment0.refreshGroupId(group_id);
        }
        fragment1.refreshGroupId(group_id);
        fragment2.refreshGroupId(group_id);
        fragment3.refreshGroupId(group_id);
        refreshFragment();
    }

    /**
     * Refreshes the pages in tab order. `fragment0` is included only when catching is enabled,
     * because otherwise it is null.
     */
    private void refreshFragment() {
        if (isCatch) {
            fragment0.refresh();
        }
        fragment1.refresh();
        fragment2.refresh();
        fragment3.refresh();
    }

    /**
     * The dialog's own close goes through the same teardown as tapping the background.
     */
    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        jumpToSearch(Constant.REPAIR_EARCH, SearchActivityNew.class);
    }

    /**
     * Hides the container and background, then removes the dialog fragment and drops the
     * reference, so the next `showDialog` builds a new one. State loss is allowed because this can
     * run after state has been saved.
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
    public void showLoading() {
        mAloadingView.showLoading();
    }

    /**
     * The error view offers a retry, whose listener (set in `initContents`) reruns the terms
     * request.
     */
    @Override
    public void onFailed(String reason, int code) {
        if (mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The tab indicator is updated 5 ms later through `mHandler` instead of inside the pager's
     * callback.
     */
    @Override
    public void onPageSelected(final int index) {
        final int itemIndex = index;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabPageIndicator.setCurrentItem(itemIndex);
            }
        }, 5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Clears the view fields and stops event delivery, matching the inject and register calls in
     * `onCreate`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both event keys are handled the same way: the tab indicator is rebound to the pager at the
     * position the event carries, which moves the screen to that tab.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setViewPagerItem(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        if (key.equals("viewpager_progress")) {
            mTabPageIndicator.setViewPager(mViewPager, event.getPosition());
        } else if (key.equals("viewpager_dealed")) {
            mTabPageIndicator.setViewPager(mViewPager, event.getPosition());
        }
    }

    @Override
    public void setData(final RepairSelectNewBean data) {
        if (mAloadingView != null) {
            mAloadingView.showContent();
        }
        LogUtil.d("getRepairSelect == " + data.toString());
        // The filter lists are rebuilt on the main thread. The dialogs read them only when
        // opened.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                againComData(data);
            }
        });
    }

    /**
     * Rebuilds both filter lists from scratch. When the server sends any entries, index 0 is a
     * synthetic "全部" entry with id 0, followed by the server entries in order. So two items from
     * the server give an `mItemList` of size 3. A null or empty server list leaves the local list
     * empty, and its dropdown then does not open.
     */
    private void againComData(RepairSelectNewBean data) {
        List<RepairSelectNewBean.ItemBean> itemList = data.item_list;
        mItemList.clear();
        if (itemList != null && itemList.size() > 0) {
            TeamBean item = new TeamBean();
            item.setId(0);
            item.setName("全部");
            mItemList.add(item);
            for (RepairSelectNewBean.ItemBean mitem : itemList) {
                TeamBean item2 = new TeamBean();
                item2.setId(mitem.id);
                item2.setName(mitem.name);
                // Items go two levels deep: each item's `sub_list` becomes its `canteen_list`. An
                // item without subs gets no `canteen_list` set.
                if (mitem.sub_list.size() > 0) {
                    List<TeamBean> canteen_list = new ArrayList<>();
                    for (RepairSelectNewBean.SubBean subBean : mitem.sub_list) {
                        TeamBean team = new TeamBean();
                        team.setId(subBean.id);
                        team.setName(subBean.name);
                        canteen_list.add(team);
                    }
                    item2.setCanteen_list(canteen_list);
                }
                mItemList.add(item2);
            }
        }
        List<RepairSelectNewBean.AreaBean> area_list = data.area_list;
        mAreaList.clear();
        if (area_list != null && area_list.size() > 0) {
            TeamBean item = new TeamBean();
            item.setId(0);
            item.setName("全部");
            mAreaList.add(item);
            for (RepairSelectNewBean.AreaBean mArea : area_list) {
                TeamBean item2 = new TeamBean();
                item2.setId(mArea.id);
                item2.setName(mArea.name);
                // Areas go three levels deep: `sub_list` becomes `canteen_list`, and each sub's
                // own `sub_list` becomes `team_list`. This is the shape `onItemClick` indexes
                // into.
                if (mArea.sub_list.size() > 0) {
                    List<TeamBean> canteen_list = new ArrayList<>();
                    for (RepairSelectNewBean.SubBean subBean : mArea.sub_list) {
                        TeamBean team = new TeamBean();
                        team.setId(subBean.id);
                        team.setName(subBean.name);
                        if (subBean.sub_list.size() > 0) {
                            List<TeamBean> team_list = new ArrayList<>();
                            for (RepairSelectNewBean.SubBean subBean2 : subBean.sub_list) {
                                TeamBean team2 = new TeamBean();
                                team2.setId(subBean2.id);
                                team2.setName(subBean2.name);
                                team_list.add(team2);
                            }
                            team.setTeam_list(team_list);
                        }
                        canteen_list.add(team);
                    }
                    item2.setCanteen_list(canteen_list);
                }
                mAreaList.add(item2);
            }
        }
    }

    /**
     * Fragments call this to move the screen to another tab, using the same rebinding as the event
     * handler.
     */
    @Override
    public void onSwitch(final int position) {
        mTabPageIndicator.setViewPager(mViewPager, position);
    }
}
