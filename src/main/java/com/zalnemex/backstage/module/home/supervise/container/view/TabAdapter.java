/*
 * Feeds a ViewPager with fragments from the caller's list and with tab titles from a parallel
 * array. The page count comes from the list, so the array needs at least that many entries or
 * getPageTitle throws.
 */
package com.zalnemex.backstage.module.home.supervise.container.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnemex.backstage.module.commit.base.BaseFragment;

import java.util.List;

/**
 * 督办页签：one page per fragment, titled from the matching entry of the title array (the tab
 * indicator reads getPageTitle).
 */
public class TabAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle;
    private List<BaseFragment> mFragmentList;

    public TabAdapter(FragmentManager fm, String[] tabTitle, List<BaseFragment> fragmentList) {
        super(fm);
        mTabTitle = tabTitle;
        mFragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance every time for a given position.
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }
}
