/*
 * Hosts the supervise screen: a two-page pager of awaiting-reply and replied lists, a group picker
 * in the title, and two filter captions that open a choice dialog. onCreate injects the views,
 * reads the group list from the intent, builds both pages with the first group's id and asks the
 * presenter for that group's filter data. onSortListSucceed rebuilds the tag and zone lists, and
 * each list starts with an id-0 entry meaning all. The group picker and the two captions share one
 * dialog, and a flag records which of them opened it. onItemClick turns the chosen indexes into
 * ids, pushes them to both pages and refreshes the pages.
 */
package com.zalnemex.backstage.module.home.supervise.container;

import android.content.Intent;
import android.os.Bundle;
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

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;
import com.zalnemex.backstage.module.home.supervise.container.bean.SuperviseFilterBean;
import com.zalnemex.backstage.module.home.supervise.container.presenter.SuperviseContainerPresenter;
import com.zalnemex.backstage.module.home.supervise.container.presenter.SuperviseContainerPresenterImpl;
import com.zalnemex.backstage.module.home.supervise.container.view.SuperviseContainerView;
import com.zalnemex.backstage.module.home.supervise.container.view.TabAdapter;
import com.zalnemex.backstage.module.home.supervise.reply.SuperviseReplyFragment;
import com.zalnemex.backstage.module.home.supervise.reply.SuperviseWaitReplyFragment;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.MyTask;
import com.zalnemex.backstage.view_tools.CustomViewPager;
import com.zalnemex.backstage.view_tools.FilterTopView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the dialog's item-click listener and the filter bar's caption
 * listener, so all three report back to this one object.
 */
public class SuperviseMainActivity extends BaseFragmentActivity implements SuperviseContainerView,
        MultipleChoiceDialogFragment.OnItemClickListener, FilterTopView2.OnFilterTopClickListener
{


    @InjectView(R.id.header_left_tv)
    TextView mHeaderLeftTv;
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.ll_header_left_ll)
    LinearLayout mLlHeaderLeftLl;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.iv_arrow)
    ImageView mIvArrow;
    @InjectView(R.id.ll_select_area)
    LinearLayout mLlSelectArea;
    @InjectView(R.id.view)
    View mView;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.header_right_iv)
    ImageView mHeaderRightIv;
    @InjectView(R.id.redDot)
    ImageView mRedDot;
    @InjectView(R.id.header_right_layout)
    RelativeLayout mHeaderRightLayout;
    @InjectView(R.id.ll_header_right_ll)
    LinearLayout mLlHeaderRightLl;
    @InjectView(R.id.header_root)
    RelativeLayout mHeaderRoot;
    @InjectView(R.id.tabPageindicator)
    TabPageIndicator mTabPageIndicator;
    @InjectView(R.id.underlinePageindicator)
    UnderlinePageIndicator mUnderlinePageindicator;
    @InjectView(R.id.viewpager)
    CustomViewPager mViewPager;
    /**
     * Index 0 holds the awaiting-reply page and index 1 the replied page, in the order the tab
     * titles array is passed along with them.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private int mPosition = 0;
    private SuperviseReplyFragment repliedFragment;
    private SuperviseWaitReplyFragment waitRepliedFragment;
    @InjectView(R.id.fl_supervise_contain)
    FrameLayout flContain;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Three placeholder captions, passed to the dialog as its initial titles. initData fills them.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * Tag choices for the left caption. Index 0 is the id-0 all-categories entry added by
     * againComData, so the indexes the dialog returns line up with this list.
     */
    private List<TeamBean> mTagList = new ArrayList<>();
    /**
     * Zone tree for the right caption: zones hold canteen lists, and canteens may hold team lists.
     * Index 0 is the id-0 all-services entry.
     */
    private List<TeamBean> mZoneList = new ArrayList<>();
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;
    /**
     * Last dialog selection at each level, where -1 means nothing is chosen. These are passed back
     * into showDialog as the preselected indexes.
     */
    private int mRightSelectCampus = -1;
    private int mRightSelectCanteen = -1;
    private int mRightSelectTeam = -1;
    private int mLeftSelectCampus = -1;
    @InjectView(R.id.ftv_filter)
    FilterTopView2 mFtvFilter;
    private List<AppBean.GroupBean> mGroup_list;
    private List<TeamBean> mGroupList;
    /**
     * isClickGroup, isClickLeftTop and isClickRightTop mark which list the open dialog shows. Each
     * opener sets one of them and clears the other two, and onItemClick reads them to know what
     * the returned indexes refer to.
     */
    private boolean isClickGroup;
    /**
     * Index of the chosen group in mGroupList. setTitle sets it to 0 when it picks the first
     * group.
     */
    private int mSelectGroupCampus = -1;
    /**
     * Group id sent to the pages, the search screen and getSortList. It stays 0 when the intent
     * carries no groups.
     */
    private int mGroupId;
    private boolean isClickLeftTop;
    private boolean isClickRightTop;
    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;

    private SuperviseContainerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first. It injects the views that initFragments uses, and through
        // setTitle it sets mGroupId, which initFragments copies into the pages' arguments.
        initView();
        initFragments();
        mPresenter = new SuperviseContainerPresenterImpl(this);
        mPresenter.attachView(this);
        // The filter request for the starting group is made only after attachView, so this
        // activity is already attached as the view.
        mPresenter.getSortList(mGroupId);

    }

    public void initView() {
        // setRootView comes before ButterKnife.inject, because the lookups need the layout's views
        // in place.
        setRootView(R.layout.act_supervise);
        ButterKnife.inject(this);
        mGroup_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        initData();
    }


    private void initData() {
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        mTitleList.add("请选择");
        // Resets both captions to their all-items labels. onItemClick calls initData again after a
        // group change to clear the filter captions.
        mFtvFilter.setTop1Text("全部分类");
        mFtvFilter.setTop2Text("全部服务");
        setTitle();
        mFtvFilter.setListener(this);
    }

    private void setTitle() {
        // When there is no group list, no title is set here and mGroupId stays 0.
        if (mGroup_list != null && mGroup_list.size() > 0) {
            AppBean.GroupBean groupBean = mGroup_list.get(0);
            // The title becomes a picker only when there is more than one group: it shows a down
            // arrow, and a tap on the select area opens the group dialog. A single group shows the
            // fixed screen title instead.
            if (mGroup_list.size() > 1) {
                HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealSelectGroup();
                    }
                });
                HeaderHelper.setTitle(this, R.id.header_middle_title, groupBean.name);
            } else {
                HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_supervise_title);

            }
            // In both cases the first group is the starting one. For example, groups with ids 7
            // and 9 start at id 7 with mSelectGroupCampus set to 0.
            mGroupId = groupBean.id;
            mSelectGroupCampus = 0;
            LogUtil.d("gid ＝＝＝＝" + mGroupId);
        }


        HeaderHelper.initMenu(this, R.id.header_right_iv, R.drawable.street_mate_search);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    @OnClick({R.id.fl_bg, R.id.header_left_iv, R.id.header_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            // A tap on the dimmed background closes the choice dialog.
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.header_right_iv:
                // Opens the search screen with the supervise search index and the current group
                // id. Both values are packed in a nested Bundle under the bundle extra.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("search_index", Constant.SUPERVISE_SEARCH);
                bundle.putInt("gid", mGroupId);
                intent.putExtra("bundle", bundle);
                intent.setClass(getApplicationContext(), SearchActivityNew.class);
                startActivity(intent);
                break;
        }
    }


    private void initFragments() {
        // Both pages receive the same Bundle, so they start with the same gid, which is 0 if
        // setTitle found no group.
        String titleStrArray[] = getResources().getStringArray(R.array.supervise_tab_titles);
        waitRepliedFragment = new SuperviseWaitReplyFragment();
        repliedFragment = new SuperviseReplyFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("gid",mGroupId);
        waitRepliedFragment.setArguments(bundle);
        repliedFragment.setArguments(bundle);
        mFragmentList.add(waitRepliedFragment);
        mFragmentList.add(repliedFragment);
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), titleStrArray, mFragmentList);
        mViewPager.setAdapter(mTabAdapter);
        mViewPager.setScanScroll(true);
        // A limit equal to the page count keeps both pages in memory, so neither page is torn down
        // while it is off screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabPageIndicator.setViewPager(mViewPager, mPosition);
        mUnderlinePageindicator.setFades(false);
        mUnderlinePageindicator.setViewPager(mViewPager);
         // Selecting a page moves the tab highlight to match. The listener is registered on the
         // underline indicator, which is the last one bound to the pager.
         ViewPager.OnPageChangeListener listener = new  ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                mTabPageIndicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

        };
        mUnderlinePageindicator.setOnPageChangeListener(listener);
    }


    private void dealSelectGroup() {
        // Marks the group list as the dialog's source, so onItemClick treats the returned campus
        // index as a group index.
        isClickGroup = true;
        isClickRightTop = false;
        isClickLeftTop = false;

        // The arrow points up while the picker is open, and onItemClick turns it back down after a
        // choice.
        HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_top);
        // The group list is rebuilt as TeamBean entries on each open, in intent order, so a
        // returned index maps straight to the same position in mGroup_list.
        mGroupList = new ArrayList<>();
        for (AppBean.GroupBean item : mGroup_list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(item.id);
            teamBean.setName(item.name);
            mGroupList.add(teamBean);
        }

        if (mGroupList.size() > 0) {
            // Groups use only the first level, so the canteen and team preselections are -1.
            showDialog("选择分组", mGroupList, mSelectGroupCampus, -1, -1);
        }
    }


    private void showDialog(String title, List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        // The container and the background are shown here, and hideDialog hides both again.
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);

        // A new dialog fragment is built only when none is held. hideDialog removes the fragment
        // and nulls it, so every open after a close builds a fresh dialog with the current list
        // and selection.
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            // The cast holds because every caller passes an ArrayList field. The remaining keys
            // are put after setArguments into the same Bundle object the fragment holds.
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state", 0);
            bundle.putString("set_title", title);
            bundle.putStringArrayList("set_init_title", mTitleList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_supervise_contain, newFragment);
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }



    @Override
    public void onItemClick(int campus, int canteen, int team) {
        // Group choice: the index is recorded first, and an index of -1 stops here without any
        // refresh.
        if (isClickGroup)
        {
            mSelectGroupCampus = campus;
            if (campus == -1) {
                return;
            }
            // initData puts both filter captions back to their all labels, which matches the
            // filter reset below.
            initData();
            mGroupId = mGroupList.get(campus).getId();
            HeaderHelper.setSelect(this, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            HeaderHelper.setTitle(this, R.id.header_middle_title, mGroupList.get(campus).getName());
            waitRepliedFragment.refreshGroupId(mGroupId);
            repliedFragment.refreshGroupId(mGroupId);
            LogUtil.d("选择的分组id ==== "+mGroupId);
            isClickGroup = false;

            // The tag and zone lists depend on the group, so they are requested again, and
            // onSortListSucceed replaces them.
            mPresenter.getSortList(mGroupId);

            // Every filter goes back to all: tag id 0, zone, canteen and item ids 0, and all
            // remembered selections -1. For example, after picking the group at index 1, both
            // pages reload with that group's id and no other filter.
            int tag_id=0;
            mLeftSelectCampus = -1;
            mRightSelectCampus = -1;
            mRightSelectCanteen = -1;
            mRightSelectTeam = -1;
            waitRepliedFragment.refreshTagId(tag_id);
            repliedFragment.refreshTagId(tag_id);
            repliedFragment.refreshItemId(0, 0, 0);
            waitRepliedFragment.refreshItemId(0, 0, 0);
            repliedFragment.refresh();
            waitRepliedFragment.refresh();
        }
        // Category choice: index 0 is the all entry with id 0, so picking it clears the tag
        // filter. Index 2 sends the id of the second tag from the server.
        if (isClickLeftTop) {
            mLeftSelectCampus = campus;
            if (campus == -1) {
                return;
            }
            isClickLeftTop = false;
            mFtvFilter.setTop1Text(mTagList.get(campus).getName());
            int tag_id = mTagList.get(campus).getId();
            waitRepliedFragment.refreshTagId(tag_id);
            repliedFragment.refreshTagId(tag_id);
            waitRepliedFragment.refresh();
            repliedFragment.refresh();
        }


        // canteen == -1 means a whole-zone choice: the caption shows the zone name (全部服务 when no
        // zone is chosen) and the canteen and item ids stay 0. team == -1 means a canteen without
        // teams: the caption shows its name and the item id stays 0.
        if (isClickRightTop) {
            // Works out the ids from the zone tree by index. For example, campus 2, canteen 1 and
            // team 0 set zone_id to the second server zone's id, canteen_id to that zone's second
            // canteen and item_id to that canteen's first team, and the caption shows the team's
            // name.
            int zone_id = 0;
            int canteen_id = 0;
            int item_id = 0;
            mRightSelectCampus = campus;
            // Index 0 is the all-services entry, so choosing it also yields zone_id 0.
            if (mRightSelectCampus == -1) {
                zone_id = 0;
            } else {
                zone_id = mZoneList.get(campus).getId();
            }
            mRightSelectCanteen = canteen;
            mRightSelectTeam = team;
            if (campus == -1) {
                mFtvFilter.setTop2Text("全部服务");
            } else if (canteen == -1) {
                mFtvFilter.setTop2Text(mZoneList.get(campus).getName());
            } else if (team == -1) {
                mFtvFilter.setTop2Text(mZoneList.get(campus).getCanteen_list().get(canteen).getName());
                canteen_id = mZoneList.get(campus).getCanteen_list().get(canteen).getId();
            } else {
                mFtvFilter.setTop2Text(mZoneList.get(campus).getCanteen_list().get(canteen)
                        .getTeam_list().get(team).getName());
                canteen_id = mZoneList.get(campus).getCanteen_list().get(canteen).getId();
                item_id = mZoneList.get(campus).getCanteen_list().get(canteen)
                        .getTeam_list().get(team).getId();
            }
            isClickRightTop = false;

            // Both pages get the same three ids and reload, which keeps them filtered alike.
            repliedFragment.refreshItemId(zone_id, canteen_id, item_id);
            waitRepliedFragment.refreshItemId(zone_id, canteen_id, item_id);
            repliedFragment.refresh();
            waitRepliedFragment.refresh();
        }


    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }

    public void hideDialog() {
        // Hides the container and the background, then drops the fragment. With no dialog open,
        // this only hides the two views.
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }
    }

    @Override
    public void clickLeftTop() {
        // Opens only once the tag list holds data, and after a successful load it holds at least
        // the all entry.
        if (mTagList.size() > 0) {
            isClickLeftTop = true;
            isClickRightTop = false;
            isClickGroup = false;
            showDialog("选择分类", mTagList, mLeftSelectCampus, -1, -1);
        }

    }

    @Override
    public void clickRightTop() {
        // Opens only when the last load returned zones. With none, the list stays empty and a tap
        // on this caption does nothing.
        if (mZoneList.size() > 0) {
            isClickRightTop = true;
            isClickLeftTop = false;
            isClickGroup = false;
            showDialog("选择服务", mZoneList, mRightSelectCampus, mRightSelectCanteen, mRightSelectTeam);
        }
    }


    @Override
    public void onSortListSucceed(final SuperviseFilterBean data) {
        MyTask.runInBackground(true, new Runnable() {
            @Override
            public void run() {
                againComData(data);
            }
        });
    }

    private void againComData(SuperviseFilterBean data) {
        // Both lists are cleared first, so each load replaces the previous group's choices. For
        // example, two tags from the server give three entries: the all entry at index 0, then the
        // two tags.
        mTagList.clear();
        List<SuperviseFilterBean.TagBean> item_list = data.tag_list;
        TeamBean teamBean0 =new TeamBean();
        teamBean0.setId(0);
        teamBean0.setName("全部分类");
        mTagList.add(teamBean0);
        for (SuperviseFilterBean.TagBean item : item_list) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(item.id);
            teamBean.setName(item.name);
            mTagList.add(teamBean);
        }
        mZoneList.clear();
        List<SuperviseFilterBean.ZoneBean> zone_list = data.zone_list;
        // With no zones the zone list stays empty, which keeps clickRightTop from opening the
        // dialog.
        if (zone_list != null && zone_list.size() != 0) {
            TeamBean teamBean0A = new TeamBean();
            teamBean0A.setId(0);
            teamBean0A.setName("全部服务");
            mZoneList.add(teamBean0A);
            for (SuperviseFilterBean.ZoneBean item : zone_list) {
                TeamBean school = new TeamBean();
                school.setId(item.id);
                school.setName(item.name);

                // Canteen and team lists are set only when they are non-empty. onItemClick reads
                // them by the indexes the dialog returns.
                if (item.item_list.size() > 0) {
                    List<TeamBean> canteen_list = new ArrayList<>();
                    for (SuperviseFilterBean.SubBean subBean : item.item_list) {
                        TeamBean canteen = new TeamBean();
                        canteen.setId(subBean.id);
                        canteen.setName(subBean.name);
                        if (subBean.sub_list.size() > 0) {
                            List<TeamBean> team_list = new ArrayList<>();
                            for (SuperviseFilterBean.SubBean subBean2 : subBean.sub_list) {
                                TeamBean teamBean = new TeamBean();
                                teamBean.setId(subBean2.id);
                                teamBean.setName(subBean2.name);
                                team_list.add(teamBean);
                            }
                            canteen.setTeam_list(team_list);

                        }
                        canteen_list.add(canteen);
                    }
                    school.setCanteen_list(canteen_list);

                }
                mZoneList.add(school);
            }

        }
    }

    @Override
    public void onSortListFailed(String errorMessage, int errorCode) {

    }


    @Override
    public void showLoading() {

    }
}
