/*
 * Supplies a fixed set of fragments and tab titles to a ViewPager. The page count comes from the
 * title list, while getItem and getPageTitle index both lists by the same position. The two lists
 * must therefore be of equal length and in matching order.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnemex.backstage.module.commit.base.BaseFragment;

import java.util.List;

public class RepairFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragmentList;
    private List<String> mTabTitle;

    public RepairFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> list, List<String> tab_title) {
        super(fm);
        mTabTitle = tab_title;
        mFragmentList = list;
    }

    @Override
    public int getCount() {
        return mTabTitle.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle.get(position);
    }

}
