/*
 * Pager adapter that serves pages from a list of ChoiceBaseFragment given to setFragment, and
 * reports zero pages while no list is set. Page titles come from each fragment's getTitle, except
 * that the title "未知" is replaced by the entry at the same index of the list given to setTitles,
 * when that list is long enough. setTitles ignores null, so an earlier title list stays in place.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamPagerAdapter extends FragmentPagerAdapter {
    private List<ChoiceBaseFragment> fragmentList;

    private int tag = -1;
    private int removeTag;
    private FragmentManager fm;
    private ArrayList<String> mTitleList;

    public TeamPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    public void setFragment(List<ChoiceBaseFragment> fragmentList) {
        // The list is held by reference; after changing it, callers call setFragment or
        // notifyDataSetChanged again so the pager picks up the change.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        LogUtil.e("position" + position);
        String title = null;
        // An out-of-range position or a null fragment gives a null title.
        if (fragmentList != null && position < fragmentList.size() && fragmentList.get(position) != null) {
            title =fragmentList.get(position).getTitle();
            if (title.equals("未知")) {
                if(mTitleList != null && mTitleList.size() > position){
                    title = mTitleList.get(position);
                }
            }
        }
        return title;
    }

    public void setTitles(ArrayList<String> initTitleList) {
        if (initTitleList != null) {
            this.mTitleList = initTitleList;
        }
    }

    /**
     * Only records the tag; no page or list is removed here.
     */
    public void clearData(int tag) {

        this.tag = tag;
    }

}
