/*
 * Supplies a ViewPager with TeamFragment pages and their tab titles. setFragment stores the page
 * list that getItem and getCount read, and until it is called the adapter reports zero pages.
 * getPageTitle takes each fragment's own title. When that title equals the placeholder string
 * checked below, it uses the same-position entry from the list given to setTitles, as long as that
 * list is long enough.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.TeamFragment;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamPagerAdapter extends FragmentPagerAdapter {
    private List<TeamFragment> fragmentList;
    private List<String> titlelist;
    private FragmentManager fm;
    /**
     * Fallback titles indexed by page position; stays null until setTitles receives a non-null
     * list.
     */
    private ArrayList<String> mTitleList;

    public TeamPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }


    @Override
    public Fragment getItem(int position) {

        // Returns null while no list is set, but getCount is 0 then, so the pager has no positions
        // to ask for.
        return fragmentList == null ? null : fragmentList.get(position);
    }


    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list change what the pager
     * sees; passing null makes getCount return 0.
     */
    public void setFragment(List<TeamFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        LogUtil.e("position" + position);
        String title = null;
        // Yields a null title for a position past the list end or a null fragment slot.
        if (fragmentList != null && position < fragmentList.size() && fragmentList.get(position) != null) {
            title = fragmentList.get(position).getTitle();
            // Fall back to the preset title when the fragment has no known title
            if (title.equals("未知") && mTitleList != null && mTitleList.size() > position) {
                title = mTitleList.get(position);
            }
        }

        return title;
    }

    /**
     * A null argument is ignored, so an earlier title list is kept.
     */
    public void setTitles(ArrayList<String> initTitleList) {
        if (initTitleList != null) {
            mTitleList = initTitleList;
        }
    }
}
