/*
 * Shows one repair order's details to a repair worker. onCreate reads the order id and other
 * extras, then asks a RepairPresenterImplNew2 for the order, and the presenter answers through
 * showLoading, setData or onFailed. setData builds a detail fragment plus optional evaluation,
 * problem and record fragments from the returned lists. With more than one fragment they appear as
 * tabs in a ViewPager; otherwise the single fragment goes straight into a container. EventBus
 * events, registered in onCreate and dropped in onDestroy, let other code switch the selected tab.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.MaterailUpperDialogFragment;
import com.zalnemex.backstage.module.home.repairs.common.adapter.RepairFragmentPagerAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view for RepairDetailBeanNew results and as the item-click listener of
 * MaterailUpperDialogFragment, whose selection it rebroadcasts over EventBus.
 */
public class RepairManDetailNewActivity extends BaseFragmentActivity implements RepairView2<RepairDetailBeanNew>, MaterailUpperDialogFragment.OnItemClickListener {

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
    /**
     * Only DETAIL_EVALUATE and DETAIL_RECORD are read in this class, compared with the "position"
     * extra below.
     */
    public static final int DETAIL_MAIN = 1;
    public static final int DETAIL_EVALUATE = 2;
    public static final int DETAIL_QUESTION_DESCRIBE = 3;

    public static final int DETAIL_RECORD = 4;
    /**
     * Created only in initViewPager, so a null adapter means the tabbed layout was never set up;
     * setViewPagerItem relies on this.
     */
    private RepairFragmentPagerAdapter mTabAdapter;
    /**
     * mFragmentList and mTabTitle grow together in setData, so title i always labels fragment i in
     * the pager adapter.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. It delays the tab sync in onPageSelected.
     */
    private Handler mHandler = new Handler();


    private List<String> mTabTitle = new ArrayList<>();
    private RepairDetailBeanNew mRepairDetail;
    /**
     * Read from the "order_id" extra, defaulting to 0. It is sent to the presenter as a string and
     * to the detail and record fragments as an int.
     */
    private int mOrderId;
    /**
     * Taken from "list_position" and only passed on to the detail fragment.
     */
    private int mPosition;
    /**
     * Tab to open, from the "position" extra. It is compared with DETAIL_EVALUATE and
     * DETAIL_RECORD once the pager exists.
     */
    private int mViewPagerPosition;
    // 报修单是主状态
    private int mRepairSub;
    private RepairPresenterImplNew2 mDetailPresenter;

    /**
     * Taken from "gid" and "org_id". The group id goes to the detail fragment and the organisation
     * id to each detail request.
     */
    private int mGroupId, mOrgId;

    // 是从哪个界面点击过来的
    private int fromMark;

    private int header_middle_title;

    // 下拉框
    private FragmentTransaction transaction;
    private MaterailUpperDialogFragment newFragment;
    private ArrayList<String> mTitleList = new ArrayList<>();

    /**
     * The layout must be set before ButterKnife.inject so the annotated views exist. The EventBus
     * registration here is matched by unregister in onDestroy. Missing extras all fall back to 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_man_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mPosition = getIntent().getIntExtra("list_position", 0);
        mViewPagerPosition = getIntent().getIntExtra("position", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mOrgId = getIntent().getIntExtra("org_id", 0);
        // 是从哪个界面点击过来的
        fromMark = getIntent().getIntExtra("fromMark", 0);
        header_middle_title = R.string.repair_detail_title;
        HeaderHelper.setTitle(this, R.id.header_middle_title, header_middle_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);


        // The tab area starts hidden; setData chooses between it and the single-fragment container
        // once data arrives.
        ll_view_pager.setVisibility(View.GONE);
        mTitleList.add("请选择");
        mDetailPresenter = new RepairPresenterImplNew2<RepairDetailBeanNew>(mContext);
        // attachView must come before getDetail so the presenter has a view to deliver setData or
        // onFailed to.
        mDetailPresenter.attachView(this);

        mDetailPresenter.getDetail("https://api.repairs.example/corbie/cuckoo/wapp/order/detail", String.valueOf(mOrderId), mOrgId);
        // Retry repeats the same request with the same order and organisation ids.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新。。。");
                mDetailPresenter.getDetail("https://api.repairs.example/corbie/cuckoo/wapp/order/detail", String.valueOf(mOrderId), mOrgId);
            }
        });

    }

    /**
     * Needs mFragmentList and mTabTitle already filled, because the adapter is built from them.
     * The tab indicator is bound at index 0 here, and setData then rebinds it to the tab chosen
     * from the "position" extra.
     */
    private void initViewPager() {

        mTabAdapter = new RepairFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTabTitle);
        mViewpager.setAdapter(mTabAdapter);
        mTabPageindicator.setViewPager(mViewpager, 0);
        mUnderlinePageindicator.setFades(false);
        mUnderlinePageindicator.setViewPager(mViewpager);
        // The page-change listener goes on the underline indicator, which is bound to the pager.
        // onPageSelected moves the tab indicator to the same page so both indicators agree.
        mUnderlinePageindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The tab change is posted to run 5 ms later on the main looper rather than inside
                // the callback.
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


    /**
     * Both ids share this handler. The back icon closes the screen, and a click on the root layout
     * hides the overlay container and its dialog fragment.
     */
    @OnClick({R.id.header_left_iv, R.id.rl_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:

                finish();
                break;
            case R.id.rl_root:
                hideDialog();
                break;
        }
    }

    @Override
    public void setData(RepairDetailBeanNew data) {
        if (data != null) {

            mRepairDetail = data;
            mLoadingView.showContent();
            // The order's state is forwarded to the detail fragment as "repair_sub".
            mRepairSub = data.state;
            // 报修单信息
            RepairManDetailNewFragment repairManDetailFragment = new RepairManDetailNewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("repair_detail", mRepairDetail);
            bundle.putInt("repair_sub", mRepairSub);

            bundle.putInt("fromMark", fromMark);
            bundle.putInt("order_id", mOrderId);
            bundle.putInt("list_position", mPosition);
            bundle.putInt("gid", mGroupId);
            repairManDetailFragment.setArguments(bundle);
            mFragmentList.add(repairManDetailFragment);
            mTabTitle.add("报修单信息");

            /*评价*/
            ArrayList<RepairDetailBeanNew.CmntBean> cmtList = (ArrayList<RepairDetailBeanNew.CmntBean>) mRepairDetail.cmnt_list;

            if (cmtList != null && !cmtList.isEmpty()) {
                RepairManDetailEvaluateNewFragment evaluateFragment = new RepairManDetailEvaluateNewFragment();
                mTabTitle.add("评价");
                Bundle evalueateBundle = new Bundle();
                evalueateBundle.putSerializable("cmnt_list", cmtList);
                evalueateBundle.putInt("order_id", mOrderId);
                evaluateFragment.setArguments(evalueateBundle);
                mFragmentList.add(evaluateFragment);
            }

            /*问题描述*/
            ArrayList<RepairDetailBeanNew.ProblemBean> pro = (ArrayList<RepairDetailBeanNew.ProblemBean>) mRepairDetail.problem_list;
            if (pro != null && pro.size() != 0) {
                RepairManQuestionDescribeNewFragment describeFragment = new RepairManQuestionDescribeNewFragment();
                Bundle describeBundle = new Bundle();
                mTabTitle.add("问题");
                describeBundle.putSerializable("problem_list", pro);

                describeFragment.setArguments(describeBundle);
                mFragmentList.add(describeFragment);
            }

            /*维修员记录*/
            ArrayList<RepairDetailBeanNew.NoteBean> note = (ArrayList<RepairDetailBeanNew.NoteBean>) mRepairDetail.note_list;
            if (note != null && note.size() != 0) {
                RepairManDetailsRecordNewFragment recordFragment = new RepairManDetailsRecordNewFragment();
                Bundle recordBundle = new Bundle();

                mTabTitle.add("维修员记录");
                recordBundle.putSerializable("note_list", note);
                recordBundle.putInt("order_id", mOrderId);

                recordFragment.setArguments(recordBundle);
                mFragmentList.add(recordFragment);
            }
            // Example: with comments and notes but no problems, the tabs are order information,
            // evaluation and record, so DETAIL_RECORD opens index 2 and DETAIL_EVALUATE opens
            // index 1. With all three lists empty only the detail fragment exists, and the else
            // branch runs.
            if (mFragmentList.size() > 1) {
                fragment_container.setVisibility(View.GONE);
                ll_view_pager.setVisibility(View.VISIBLE);
                initViewPager();
                // Index 1 is the evaluation tab only when comments exist. Otherwise it is whichever
                // optional tab came next. DETAIL_RECORD always selects the last tab, whatever it
                // holds.
                if (mViewPagerPosition == DETAIL_EVALUATE) {
                    mTabPageindicator.setViewPager(mViewpager, 1);
                } else if (mViewPagerPosition == DETAIL_RECORD) {
                    mTabPageindicator.setViewPager(mViewpager, mTabTitle.size() - 1);
                } else {
                    mTabPageindicator.setViewPager(mViewpager, 0);
                }

            } else {
                fragment_container.setVisibility(View.VISIBLE);
                ll_view_pager.setVisibility(View.GONE);
                // Without the pager, the lone fragment at index 0, the detail fragment, is added
                // directly to fragment_container. commitAllowingStateLoss lets the commit proceed
                // even after the activity state has been saved.
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                BaseFragment fragment = mFragmentList.get(0);
                transaction.add(R.id.fragment_container, fragment);
                transaction.commitAllowingStateLoss();
            }

        }
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String message, int code) {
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

    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {

        EventBus.getDefault().post(new JSJEvent("details_select_assign_people_position", selectCampus));

    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {

    }

    /**
     * Hides the overlay container and its backdrop, then removes the dialog fragment and clears
     * the reference so a later show creates a new one. With no dialog open, only the two views are
     * hidden.
     */
    public void hideDialog() {
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }

    }

    private void showDialog(List<TeamBean> mTeamBeen, int startPositon, int selectCanteen, int selectTeam) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MaterailUpperDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mTeamBeen);
            newFragment.setArguments(bundle);
            bundle.putInt("set_tablayout_height", 0);
            bundle.putInt("set_icon", R.drawable.iv_search_bottom_list);
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", startPositon);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_repair_details_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    /**
     * Unregistering balances the registration in onCreate, so the bus stops delivering events to
     * this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRepairRecord(String string) {
        LogUtil.e(string);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setViewPagerItem(JSJEvent jsjEvent) {
        String key = jsjEvent.getKey();
        LogUtil.e(key);
        // The record key jumps to the last tab and the evaluation key to index 1. Both keys are
        // ignored when the pager was not set up.
        if (mTabAdapter == null) {
            return;
        }
        if (key.equals("viewpager_detail_record")) {
            mTabPageindicator.setViewPager(mViewpager, mFragmentList.size() - 1);
        } else if (key.equals("viewpager_detail_evaluate")) {
            mTabPageindicator.setViewPager(mViewpager, 1);
        }

    }
}
