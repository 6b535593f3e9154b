/*
 * A dialog that walks the user through choosing a campus, then one of its canteens, then one of
 * that canteen's teams, with each level shown as a TeamFragment page in a tabbed pager. Pages sit
 * in fragmentList at indexes equal to their level tag, so clickItem can reach the tapped page as
 * fragmentList.get(tag) and the next one as tag + 1. The three select fields hold the current
 * path. When a level has no children, or a team is picked, the path is passed to
 * OnItemClickListener.onItemClick and close is requested. Arguments supply the data, a prior path
 * to restore, the title, the close icon and whether the title bar is hidden.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.TeamPagerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择cant所有组
 */
public class MaterailUpperDialogFragment extends DialogFragment implements TeamFragment.OnClickItemListener {
    /**
     * Level tags, which are also each level's page index in fragmentList and in the pager.
     */
    private static final int TAG_CAMPUS = 0;
    private static final int TAG_CANTEEN = 1;
    private static final int TAG_GROUP = 2;
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.vp_view)
    NoScrollViewPager vpView;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.ll_title)
    RelativeLayout llTitle;
    int count = 0;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;
    private TeamPagerAdapter mAdapter;
    /**
     * All results and close requests leave the dialog only through this listener.
     */
    private OnItemClickListener mListener;
    /**
     * Campus list: each campus holds its canteen list and each canteen its team list, read through
     * getCanteen_list and getTeam_list.
     */
    private List<TeamBean> mDatalist;
    private ArrayList<TeamFragment> fragmentList;
    private TeamFragment canteenFragemnt;
    private TeamFragment teamFragment;
    private ArrayList<String> initTitleList;
    /**
     * Current selection per level; -1 means nothing is chosen at that level yet.
     */
    private int selectCampus = -1;
    private int selectCanteen = -1;
    private int selectTeam = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with an AppCompat light no-action-bar theme whatever the host activity's theme
        // is, then scales the layout through AbViewUtil before binding views.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View v = localInflater.inflate(R.layout.item_materail_group, container, false);
        if (v instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) v);
        } else {
            AbViewUtil.scaleView(v);
        }
        // Views must be bound before the title, icon and title-bar setters below, because those
        // setters act on the bound fields.
        ButterKnife.inject(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Argument keys: team_data (campus list), select_campus, select_canteen and
            // select_team (path to restore, -1 for none), set_init_title (tab titles), set_icon,
            // set_title and set_tablayout_height.
            mDatalist = bundle.getParcelableArrayList("team_data");
            selectCampus = bundle.getInt("select_campus", -1);
            selectCanteen = bundle.getInt("select_canteen", -1);
            selectTeam = bundle.getInt("select_team", -1);
            initTitleList = bundle.getStringArrayList("set_init_title");
            setRightTopIcon(bundle.getInt("set_icon", -1));
            setTitle(bundle.getString("set_title"));
            setTitleState(bundle.getInt("set_tablayout_height", -1));
        } else {
            // With no arguments, close is requested and setup stops only when a listener was set
            // beforehand; otherwise setup goes on.
            if (mListener != null) {
                mListener.close();
                return v;
            }
        }
        // The same rule applies to a missing or empty campus list.
        if (mDatalist == null || mDatalist.size() <= 0) {
            LogUtil.e("数据不存在 请传入数据");
            if (mListener != null) {
                mListener.close();
                return v;
            }
        }
        fragmentList = new ArrayList<>();
        // With no prior campus, only the campus page is shown; otherwise initBackWriteFragment
        // rebuilds the pages along the saved path.
        if (selectCampus == -1) {
            initFragment();
        } else {
            initBackWriteFragment();
        }
        mAdapter = new TeamPagerAdapter(getChildFragmentManager());
        vpView.setNoScroll(false);
        mAdapter.setFragment(fragmentList);
        mAdapter.setTitles(initTitleList);
        vpView.setAdapter(mAdapter);
        tabs.setupWithViewPager(vpView);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        return v;

    }

    /**
     * Builds the level-0 page over the whole campus list; selectCampus is -1 on this path, so no
     * row starts highlighted.
     */
    private void initFragment() {
        TeamFragment fragment = new TeamFragment();
        fragment.setOnItemClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("select_metariel_tag", 0);//默认为校区
        bundle.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist);
        fragment.setArguments(bundle);
        fragment.setSelect(selectCampus);
        fragmentList.add(fragment);
    }

    /**
     * Restores the pages for a saved path. Example: select_campus 1, select_canteen 0 and
     * select_team -1 give two pages: campuses with row 1 highlighted and titled with campus 1's
     * name, then campus 1's canteens with row 0 highlighted. A team page is added only when the
     * canteen index is also set. Each index must be in range for its list, because get is called
     * on it directly.
     */
    private void initBackWriteFragment() {
        TeamFragment fragment = new TeamFragment();
        fragment.setOnItemClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("select_metariel_tag", 0);//默认为校区
        bundle.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist);
        fragment.setArguments(bundle);
        fragment.setSelect(selectCampus);
        fragment.setTitle(mDatalist.get(selectCampus).getName());
        fragmentList.add(fragment);
        if (selectCanteen != -1) {
            canteenFragemnt = new TeamFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("select_metariel_tag", 1);
            bundle1.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist.get(selectCampus).getCanteen_list());
            canteenFragemnt.setArguments(bundle1);
            canteenFragemnt.setSelect(selectCanteen);
            canteenFragemnt.setTitle(mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
            canteenFragemnt.setOnItemClickListener(this);
            fragmentList.add(canteenFragemnt);
            if (selectTeam != -1) {
                teamFragment = new TeamFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("select_metariel_tag", 2);
                bundle2.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list());
                teamFragment.setArguments(bundle2);
                teamFragment.setOnItemClickListener(this);
                teamFragment.setSelect(selectTeam);
                teamFragment.setTitle(mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectTeam).getName());
                fragmentList.add(teamFragment);

            }
        }
    }

    private void setTitle(String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Any value other than -1 hides the title bar; -1 shows it.
     */
    private void setTitleState(int code) {
        if (llTitle != null && code != -1) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Must be called before the dialog's view is created, so that the empty-data close in
     * onCreateView can reach the caller.
     */
    public void setOnItemClickL(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The close icon only forwards to clickRightTopIcon; dismissing the dialog is left to the
     * listener.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.clickRightTopIcon();
                }
                break;
        }
    }

    /**
     * Called by each page with the tapped row and that page's level tag. After the campus and
     * canteen branches, the pager moves to the next level's page.
     */
    @Override
    public void clickItem(int position, int tag) {
        switch (tag) {
            case TAG_CAMPUS://校区
                // Tapping the campus that is already selected changes nothing, but still moves to
                // the canteen page.
                if (position != selectCampus) {//选择的校区改变
                    selectCampus = position;//更换选择项
                    fragmentList.get(tag).setSelect(selectCampus);//设置选择项
                    fragmentList.get(tag).updateData(mDatalist);//刷新校区数据源
                    fragmentList.get(tag).setTitle(mDatalist.get(position).getName());
                    //切换校区需要刷新canteenFragemnt
                    if (mDatalist.get(selectCampus).getCanteen_list() == null || mDatalist.get(selectCampus).getCanteen_list().size() <= 0) {//第一步 如果食堂没有
                        // Reached when the new campus has no canteens: the choice ends here with
                        // canteen and team reported as -1.
                        if (mListener != null) {
                            mListener.onItemClick(selectCampus, -1, -1);
                            mListener.close();
                        }
                        return;
                    }
                    // A new canteen page is created only when none exists yet, and is appended as
                    // index 1; otherwise the existing page is reused and given the new campus's
                    // canteens.
                    if (canteenFragemnt == null) {//食堂fragment是否存在
                        canteenFragemnt = new TeamFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("select_metariel_tag", 1);
                        bundle.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist.get(selectCampus).getCanteen_list());
                        canteenFragemnt.setArguments(bundle);
                        canteenFragemnt.setSelect(-1);//食堂默认选择项为-1
                        canteenFragemnt.setOnItemClickListener(this);
                        fragmentList.add(canteenFragemnt);
                        mAdapter.setFragment(fragmentList);
                        mAdapter.notifyDataSetChanged();
                    } else {//初始化了
                        // The selection is reset before the title is set, so the canteen title
                        // always becomes "" on this path.
                        selectCanteen = -1;//食堂默认选择项为-1
                        canteenFragemnt.setSelect(selectCanteen);
                        fragmentList.get(tag + 1).updateData(mDatalist.get(selectCampus).getCanteen_list());
                        fragmentList.get(tag + 1).setTitle(selectCanteen == -1 ? "" : mDatalist.get(selectCampus).getCanteen_list().get(position).getName());
                        // A team page left over from the previous campus is dropped, because its
                        // teams belong to a canteen that is no longer chosen; index 2 is the team
                        // level.
                        if (fragmentList.size() > 2) {//存在小组fragemnt 不刷新数据源 就删除 为了适配校区
                            fragmentList.remove(2);
                        }
                        mAdapter.setFragment(fragmentList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                vpView.setCurrentItem(1);
                break;
            case TAG_CANTEEN://食堂
                // Tapping the canteen that is already selected skips the refresh, but still moves
                // to the team page.
                if (selectCanteen != position) {
                    selectCanteen = position;
                    canteenFragemnt.setSelect(selectCanteen);
                    fragmentList.get(tag).updateData(mDatalist.get(selectCampus).getCanteen_list());
                    fragmentList.get(tag).setTitle(selectCanteen == -1 ? "" : mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                    //切换食堂
                    //校区更换 -->数据源更换食堂数据源 --->item更改选择
                    //可能存在小组项目
                    if (mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list() == null || mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().size() <= 0) {//当前食堂有无小组信息
                        // Reached when the chosen canteen has no teams: the choice ends with team
                        // reported as -1.
                        if (mListener != null) {
                            mListener.onItemClick(selectCampus, selectCanteen, -1);
                            mListener.close();
                        }
                        return;
                    }
                    // A size below 3 covers a team page removed by a campus change: teamFragment
                    // is still set but no longer in the list, so a new page is appended at index
                    // 2.
                    if (teamFragment == null || fragmentList.size() < 3) {//小组fragemnt是否存在
                        teamFragment = new TeamFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("select_metariel_tag", 2);
                        bundle.putParcelableArrayList("team_data", (ArrayList<? extends Parcelable>) mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list());
                        teamFragment.setArguments(bundle);
                        teamFragment.setOnItemClickListener(this);
                        teamFragment.setSelect(-1);
                        fragmentList.add(teamFragment);
                        mAdapter.setFragment(fragmentList);//更新适配器 使之刷新
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Otherwise the existing team page gets the new canteen's teams, with no
                        // row selected and an empty title; position equals selectCanteen here.
                        selectTeam = -1;
                        teamFragment.setSelect(selectTeam);
                        fragmentList.get(tag + 1).updateData(mDatalist.get(selectCampus).getCanteen_list().get(position).getTeam_list());
                        fragmentList.get(tag + 1).setTitle(selectTeam == -1 ? "" : mDatalist.get(selectCampus).getCanteen_list().get(position).getTeam_list().get(selectTeam).getName());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                vpView.setCurrentItem(2);
                break;
            case TAG_GROUP://小组
                // A team tap always completes the path and reports all three indexes, even when it
                // repeats the current team.
                selectTeam = position;
                fragmentList.get(tag).setSelect(selectTeam);
                fragmentList.get(tag).updateData(mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list());
                fragmentList.get(tag).setTitle(selectTeam == -1 ? "" : mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectTeam).getName());
                mAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(selectCampus, selectCanteen, selectTeam);
                    mListener.close();
                }
                break;
        }
    }

    /**
     * -1 keeps the layout's own image.
     */
    public void setRightTopIcon(int id) {
        if (id != -1 && ivClose != null) {
            ivClose.setImageResource(id);
        }
    }

    /**
     * Callbacks to the dialog's owner: the chosen indexes (-1 for levels with no entries), a close
     * request, and taps on the top-right icon.
     */
    public interface OnItemClickListener {
        void onItemClick(int campus, int canteen, int team);

        void close();

        void clickRightTopIcon();
    }

}
