/*
 * Shows one repair order's details to an administrator and lets them assign, forward, finish or
 * score it. onCreate reads the order id and related ids from the Intent, attaches the presenter
 * and requests the detail. onDetailSucceed hands the result to viewPagerData, which sets the
 * buttons by order state and builds one to four tabs. Assigning goes through a people list, a
 * picker fragment in flContain and a confirmation dialog before presenter.assign. EventBus,
 * registered in onCreate and unregistered in onDestroy, delivers tab jumps, people picked on the
 * search screen and reload requests to setViewPagerItem.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity;
import com.zalnemex.backstage.module.home.repairs.common.adapter.RepairFragmentPagerAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.presenter.RepairAdminDetailPresenter;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.presenter.RepairAdminDetailPresenterImpl;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.view.RepairAdminDetailView;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailNewActivity extends BaseFragmentActivity implements RepairAdminDetailView, MultipleChoiceDialogFragment.OnItemClickListener {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.redDot)
    ImageView mRedDot;
    @InjectView(R.id.tabPageindicator)
    TabPageIndicator mTabPageindicator;
    @InjectView(R.id.underlinePageindicator)
    UnderlinePageIndicator mUnderlinePageindicator;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    @InjectView(R.id.fragment_container)
    FrameLayout fragment_container;
    @InjectView(R.id.ll_view_pager)
    LinearLayout ll_view_pager;
    @InjectView(R.id.fl_repair_details_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    @InjectView(R.id.rl_root)
    RelativeLayout rl_root;
    @InjectView(R.id.bt_finish)
    Button mStreetDetailFinish;
    @InjectView(R.id.bt_assign)
    Button mStreetDetailAssign;
    @InjectView(R.id.bt_asist_assign)
    Button mStreetDetailAsistAssign;
    @InjectView(R.id.bt_forward)
    Button mStreetDetailForward;
    @InjectView(R.id.bt_set_score)
    Button mDifficulty;
    @InjectView(R.id.btn_layout2)
    LinearLayout mBtnLayout2;

    /**
     * Starts from the mStatus extra and is replaced by the loaded order's status before
     * initButtonShow runs. In the progress state a value of 3 hides both assign and forward.
     */
    private int mStatus;

    //viewpager+tabpageindicator
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * the delayed tab update posted from initViewPager runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Rebuilt by each initViewPager call over mFragmentList and mTabTitle. Those two lists must
     * keep the same length and order, since title i labels fragment i.
     */
    private RepairFragmentPagerAdapter mTabAdapter;
    /**
     * Comes from the position extra. viewPagerData opens tab 1 for DETAIL_EVALUATE (2), the last
     * tab for DETAIL_RECORD (4), and tab 0 for any other value, including 0 when the extra is
     * missing.
     */
    private int mPosition;
    private List<String> mTabTitle = new ArrayList<>();
    private Bundle mBundle = new Bundle();
    public static final int DETAIL_RECORD = 4;
    public static final int DETAIL_QUESTION_DESCRIBE = 3;
    public static final int DETAIL_EVALUATE = 2;
    public static final int DETAIL_MAIN = 1;

    private int header_middle_title;
    private RepairAdminDetailPresenter mDetailPresenter;
    private int mOrderId;
    private RepairDetailBeanNew mRepairDetail;
    /**
     * Holds the order state: the repair_sub extra until a detail loads, then data.state. onClick
     * uses it to decide what the assign and finish buttons do.
     */
    private int mRepairSub;
    /**
     * The open picker, or null when none is shown. hideDialog removes it and sets it to null, so
     * the next list-based showDialog builds a new one with the current list.
     */
    private MultipleChoiceDialogFragment newFragment;
    private int mGroupId;
    /**
     * True only until the first detail request answers. Both detail callbacks set it false and
     * nothing here sets it back, so retries and reloads don't show the loading view through
     * showLoading.
     */
    private boolean isRefreshDetail;
    /**
     * The raw assignee list from getAssignPeopleList, passed whole to the search screen. The
     * fragment's showBottomDialog path leaves it untouched.
     */
    private ArrayList<AssignRepairPeopleBean> mAssignRepairPeopleList;
    /**
     * Picker rows in the order they are shown. onItemClick reads this list by the selected index,
     * so whichever path opens the picker must set it to the same list it shows.
     */
    private List<TeamBean> mPeopleList;
    /**
     * Holds the single placeholder title added in onCreate, which is sent to the picker as
     * set_init_title.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private int mOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_admin_detail);
        // Must follow setRootView, because the injector looks the views up in the layout that call
        // just set.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // Any missing extra reads as 0.
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mRepairSub = getIntent().getIntExtra("repair_sub", 0);
        mPosition = getIntent().getIntExtra("position", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mOrgId = getIntent().getIntExtra("org_id", 0);
        mStatus = getIntent().getIntExtra("mStatus", 0);

        header_middle_title = R.string.repair_detail_title;
        HeaderHelper.setTitle(this, R.id.header_middle_title, header_middle_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        // The pager stays hidden until viewPagerData knows whether there is more than one tab.
        ll_view_pager.setVisibility(View.GONE);
        mTitleList.add("请选择");
        mDetailPresenter = new RepairAdminDetailPresenterImpl(mContext);
        mDetailPresenter.attachView(this);
        isRefreshDetail = true;
        mDetailPresenter.getDetail("https://api.repairs.example/corbie/cuckoo/mapp/order/detail", String.valueOf(mOrderId), mOrgId);
        // Retry sends the same detail request again with the same order and org ids.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                mDetailPresenter.getDetail("https://api.repairs.example/corbie/cuckoo/mapp/order/detail", String.valueOf(mOrderId), mOrgId);
            }
        });
    }


    /**
     * Called from viewPagerData only when there are two or more tabs, once per load, so each
     * reload gets a new adapter.
     */
    private void initViewPager() {
        mTabAdapter = new RepairFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTabTitle);
        mViewpager.setAdapter(mTabAdapter);
        // Both indicators are bound to the same pager, and page changes come back only through the
        // listener set on the underline indicator.
        mTabPageindicator.setViewPager(mViewpager, 0);
        mUnderlinePageindicator.setFades(false);
        mUnderlinePageindicator.setViewPager(mViewpager);
        mUnderlinePageindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Moves the tab indicator to the selected page 5 ms later on mHandler, keeping the
                // two indicators in step.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabPageindicator.setCurrentItem(position);
                    }
                }, 5);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.bt_assign, R.id.bt_finish, R.id.bt_set_score, R.id.fl_bg, R.id.header_left_iv, R.id.rl_root, R.id.bt_asist_assign, R.id.bt_forward})
    public void onClick(View v) {
        // Every branch starts from this Intent carrying repair_order and order_id, including the
        // branches that launch nothing.
        Intent intent = new Intent();
        if (mBundle != null) {
            intent.putExtra("repair_order", mBundle.getInt("repair_order"));
        }
        intent.putExtra("order_id", mOrderId);
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.bt_set_score:
                intent.putExtra("operation", Constant.REPAIR_DIFFICULTY);
                intent.putExtra("gid", mGroupId);
                // Reads difficulty from mRepairDetail, which is set in onDetailSucceed.
                intent.putExtra("difficulty", mRepairDetail.difficulty);
                intent.setClass(this, RepairSetDifficultyActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_assign:
                // The progress and question states go to the submit screen. Other states fetch
                // assignees, and the picker opens from onAssignPeopleListSucceed.
                if (mRepairSub == Constant.REPAIR_PROGRESS || mRepairSub == Constant.REPAIR_QUESTION) {
                    intent.putExtra("operation", Constant.REPAIR_AGAIN_REASSIGN);
                    intent.putExtra("gid", mGroupId);
                    intent.setClass(this, DealSubMitActivity.class);
                    startActivity(intent);
                } else {
                    mDetailPresenter.getAssignPeopleList("https://api.repairs.example/corbie/cuckoo/mapp/order/get_fettler", mGroupId, mOrderId);
                }
                break;
            case R.id.bt_forward:
                intent.putExtra("operation", Constant.REPAIR_DEPARTMENT);
                intent.putExtra("gid", mGroupId);
                intent.setClass(this, DealSubMitActivity.class);
                // Uses request code 0, like the finish launch below, so an OK result from the
                // submit screen closes this screen in onActivityResult. The assign and assist
                // launches use startActivity and get no such handling.
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_asist_assign:
                intent.putExtra("operation", Constant.REPAIR_ASIST_REASSIGN);
                intent.putExtra("gid", mGroupId);
                intent.setClass(this, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_finish:
                if (mRepairSub == Constant.REPAIR_DEAL) {
                    // In the handled state, the finish button switches to tab 1 instead of opening
                    // the submit screen. Which tab sits at index 1 depends on which lists were
                    // present.
                    mTabPageindicator.setViewPager(mViewpager, 1);
                } else {
                    intent.putExtra("operation", Constant.REPAIR_FINISH);
                    intent.setClass(this, DealSubMitActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            // A tap on the backdrop or on the root both dismiss the picker.
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.rl_root:
                hideDialog();
                break;
        }
    }

    /**
     * Only the four list states change anything; other states leave the layout's default
     * visibility. A null extra_info leaves forward and assign visibility untouched.
     */
    private void initButtonShow(int state, RepairDetailBeanNew data, RepairDetailBeanNew.ExtraInfo extra_info) {
        switch (state) {
            case Constant.REPAIR_STAY_ASSIGN://待处理 待指派
                LogUtil.e("待指派");
                mStreetDetailAssign.setVisibility(View.VISIBLE);
                if(extra_info != null){
                    // An is_org_trans of 2 hides forward, and any other value shows it.
                    mStreetDetailForward.setVisibility(extra_info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                }

                break;
            case Constant.REPAIR_PROGRESS: //进行中
                LogUtil.e("进行中");
                // mStatus already holds the loaded status at this point, because onDetailSucceed
                // sets it before viewPagerData calls this method.
                if (mStatus == 3) {
                    mStreetDetailAssign.setVisibility(View.GONE);
                    mStreetDetailForward.setVisibility(View.GONE);
                } else {
                    mStreetDetailAssign.setVisibility(View.VISIBLE);
                    if(extra_info != null){
                        mStreetDetailForward.setVisibility(extra_info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            case Constant.REPAIR_DEAL://已处理
                LogUtil.e("已处理");
                mBtnLayout2.setVisibility(View.VISIBLE);
                mStreetDetailAssign.setVisibility(View.GONE);
                mStreetDetailForward.setVisibility(View.GONE);
                mStreetDetailFinish.setVisibility(View.GONE);
                // Status 5 also hides the difficulty button; any other status leaves that button
                // as it was.
                if (data.status == 5) {
                    mDifficulty.setVisibility(View.GONE);
                }
                break;
            case Constant.REPAIR_QUESTION:
                LogUtil.e("问题工单");
                mStreetDetailAssign.setText("重新指派");
                // The assist button shows only when is_assisted is 1.
                if (data.is_assisted == 1) {
                    mStreetDetailAsistAssign.setVisibility(View.VISIBLE);
                } else {
                    mStreetDetailAsistAssign.setVisibility(View.GONE);
                }
                if (extra_info != null) {
                    mStreetDetailForward.setVisibility(extra_info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                    // For a question order, extra_info can hide the "重新指派" button again through
                    // is_user_trans == 2.
                    mStreetDetailAssign.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        // Only selectCampus is used, as an index into mPeopleList. For example, picking the third
        // row gives index 2 and the third TeamBean, whose name and id go to the confirmation
        // dialog.
        TeamBean bean = mPeopleList.get(selectCampus);
        showDialog(bean.getName(), bean.getId(), mOrderId);
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        // Opens the search screen with the full assignee list. mAssignRepairPeopleList is still
        // null here when the picker was opened through the fragment's showBottomDialog.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("search_index", Constant.SEARCH_POEOPLE_HISTORY);
        bundle.putInt("operation", Constant.SEARCH_POEOPLE_HISTORY_ASSIGN_DETAILS);
        bundle.putInt("group_id", 1);
        bundle.putSerializable("list", mAssignRepairPeopleList);
        intent.putExtra("bundle", bundle);
        intent.setClass(getApplicationContext(), SearchActivityNew.class);
        startActivity(intent);
    }

    public void hideDialog() {
        // Hides the picker's container and backdrop, then removes the picker.
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);

        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

    private void showDialog(final List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        // Opens the picker over the detail. dataList must be an ArrayList or the cast below
        // throws; both callers build ArrayLists of TeamBean.
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);

        // An existing picker is kept with its earlier list and selection. Only a null newFragment
        // leads to a fresh one.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", 0);
            bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            bundle.putString("set_title", "选择指派人员");
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            // The picker reports onItemClick and close back to this activity.
            newFragment.setOnItemClickL(RepairDetailNewActivity.this);
            transaction.add(R.id.fl_repair_details_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    public void showLoading() {
        if (isRefreshDetail) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> data) {
        // The cast requires the presenter to deliver an ArrayList.
        mAssignRepairPeopleList = (ArrayList<AssignRepairPeopleBean>) data;
        mPeopleList = new ArrayList<>();
        for (AssignRepairPeopleBean bean : data) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.id);
            teamBean.setName(bean.name + "现有" + bean.order_count + "单任务");
            mPeopleList.add(teamBean);
        }
        showDialog(mPeopleList, -1, -1, -1);
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
        MyToast.makeText(RepairDetailNewActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAssignSucceed(String msg) {
        MyToast.makeText(RepairDetailNewActivity.this, msg, Toast.LENGTH_SHORT).show();
        //刷新 待指派订单列表
        EventBus.getDefault().post(new JSJEvent("details_assign_refresh_stay_assign_list"));
        finish();
    }

    @Override
    public void onAssignFailed(String msg, int code) {
        MyToast.makeText(RepairDetailNewActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetailSucceed(final RepairDetailBeanNew data) {
        // A null detail only clears isRefreshDetail and leaves the loading view as it was.
        // Otherwise mRepairDetail and mStatus are set first, then the tabs are built through
        // runOnUiThread. That call runs at once on the UI thread, or posts there from another
        // thread.
        isRefreshDetail = false;
        if (data != null) {
            mRepairDetail = data;
            mStatus = mRepairDetail.status;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewPagerData(data);
                }
            });
        }
    }


    /**
     * Tabs follow a fixed order, and each one after the first appears only when its list is
     * non-empty: 报修单信息, 评价, 问题, 维修员记录. With no comments but with problems and notes, the titles
     * are 报修单信息, 问题, 维修员记录, so tab 1 is 问题 and the last tab, 2, is the record.
     */
    private void viewPagerData(final RepairDetailBeanNew data) {
        mLoadingView.showContent();
        // A reload (after 评分) builds the tabs afresh, without the fragments of the last load.
        FragmentTransaction old = mFragmentManager.beginTransaction();
        for (BaseFragment f : mFragmentList) old.remove(f);
        // commitNowAllowingStateLoss runs the removal at once, before the new fragments are
        // created and added below.
        old.commitNowAllowingStateLoss();
        mFragmentList.clear();
        mTabTitle.clear();
        mRepairSub = data.state;
        // Runs before any fragment is built, using the state just read from data.
        initButtonShow(mRepairSub, data, data.extra_info);
        RepairDetailNewFragment fragment1 = new RepairDetailNewFragment();
        fragment1.setOnShowSelectDialogListener(new RepairDetailNewFragment.OnShowSelectDialogListener() {
            @Override
            public void showBottomDialog(List<AssignRepairPeopleBean> peopleList) {
                List<TeamBean> peoples = new ArrayList<TeamBean>();
                for (AssignRepairPeopleBean bean : peopleList) {
                    TeamBean teamBean = new TeamBean();
                    teamBean.setId(bean.id);
                    teamBean.setName(bean.name + "现有" + bean.order_count + "单任务");
                    peoples.add(teamBean);
                }
                // onItemClick 按下标从 mPeopleList 取人员
                mPeopleList = peoples;
                showDialog(peoples,-1,-1,-1);
            }
        });
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("repair_detail", mRepairDetail);
        bundle1.putInt("repair_sub", mRepairSub);
        bundle1.putInt("order_id", mOrderId);
        fragment1.setArguments(bundle1);
        mFragmentList.add(fragment1);
        mTabTitle.add("报修单信息");
        ArrayList<RepairDetailBeanNew.CmntBean> cmnt_list = (ArrayList) mRepairDetail.cmnt_list;
        if (cmnt_list != null && !cmnt_list.isEmpty()) {
            RepairDetailEvaluateNewFragment fragment2 = new RepairDetailEvaluateNewFragment();
            mTabTitle.add("评价");
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("cmnt_list", cmnt_list);
            bundle2.putInt("repair_sub", mRepairSub);
            fragment2.setArguments(bundle2);
            mFragmentList.add(fragment2);
        }

        ArrayList<RepairDetailBeanNew.ProblemBean> problemList = (ArrayList) mRepairDetail.problem_list;
        if (problemList != null && problemList.size() != 0) {
            RepairQuestionDescribeNewFragment fragment3 = new RepairQuestionDescribeNewFragment();
            Bundle bundle3 = new Bundle();
            mTabTitle.add("问题");
            bundle3.putSerializable("problem_list", problemList);
            fragment3.setArguments(bundle3);
            mFragmentList.add(fragment3);
        }

        ArrayList<RepairDetailBeanNew.NoteBean> noteList = (ArrayList) mRepairDetail.note_list;
        if (noteList != null && noteList.size() != 0) {
            RepairDetailsRecordNewFragment fragment4 = new RepairDetailsRecordNewFragment();
            Bundle bundle4 = new Bundle();
            mTabTitle.add("维修员记录");
            bundle4.putSerializable("note_list", noteList);
            fragment4.setArguments(bundle4);
            mFragmentList.add(fragment4);
        }


        // Two or more fragments go into the pager. A lone fragment goes straight into
        // fragment_container, with no tabs shown.
        if (mFragmentList.size() > 1) {
            fragment_container.setVisibility(View.GONE);
            ll_view_pager.setVisibility(View.VISIBLE);
            initViewPager();

            // Tab 1 is 评价 only when comments exist, and the last tab is 维修员记录 only when notes
            // exist. Otherwise these choices land on other tabs.
            if (mPosition == DETAIL_EVALUATE) {
                mTabPageindicator.setViewPager(mViewpager, 1);
            } else if (mPosition == DETAIL_RECORD) {
                mTabPageindicator.setViewPager(mViewpager, mTabTitle.size() - 1);
            } else {
                mTabPageindicator.setViewPager(mViewpager, 0);
            }
        } else {
            fragment_container.setVisibility(View.VISIBLE);
            ll_view_pager.setVisibility(View.GONE);
            FragmentTransaction transaction1 = mFragmentManager.beginTransaction();
            BaseFragment fragment = mFragmentList.get(0);
            transaction1.add(R.id.fragment_container, fragment);
            transaction1.commitAllowingStateLoss();

        }
    }

    @Override
    public void onDetailFailed(String msg, int code) {
        isRefreshDetail = false;
        // Code 63204 shows the fixed message 订单不存在 with false as the last argument to showError.
        // Any other code shows loading_fail with true.
        if (code == 63204) {
            if (mLoadingView != null) {
                mLoadingView.showError("订单不存在", R.drawable.iv_load_failed, false);
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
            }
        }
    }

    /**
     * 确认指派
     */
    public void showDialog(String name, final int assign_uid, final int order_id) {
        String msg = "确定要指派给" + name + "吗？";
        // Asks for confirmation before assigning. The cancel button has no listener, and 确定指派
        // calls presenter.assign, whose result comes back in onAssignSucceed or onAssignFailed.
        DialogUtil.jlbDialog(mContext, "提示", msg,
                "取消", null,
                "确定指派",
                new DialogUtil.JlbDialogButtonListener() {

                    @Override
                    public void click() {
                        mDetailPresenter.assign("https://api.repairs.example/corbie/cuckoo/mapp/order/assign_user", order_id, assign_uid);
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setViewPagerItem(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        if (key.equals("viewpager_mapp_detail_evaluate")) {
            mTabPageindicator.setViewPager(mViewpager, 1);
        } else if (key.equals("select_people_repairs_assign_details")) {
            hideDialog();
            SearchLocalBean searchLocalBean = (SearchLocalBean) event.getObj();
            showDialog(searchLocalBean.name, searchLocalBean.id, mOrderId);
        } else if (key.equals("repair_man_set_score_change_data")) {
            mDetailPresenter.getDetail("https://api.repairs.example/corbie/cuckoo/mapp/order/detail", String.valueOf(mOrderId), mOrgId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0, from forward and finish, with RESULT_OK closes this screen, returning
        // result code 1 to its own caller.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. EventBus keeps a subscriber until it is
        // unregistered, so without this call events would keep reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

}
