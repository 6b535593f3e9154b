/*
 * Hosts three statistics pages in a swipeable pager with a tab strip and an underline indicator.
 * onCreateView inflates the layout, binds the widgets and sets the header. It then builds the page
 * list and attaches the adapter and both indicators to the same pager. TabAdapter takes its page
 * count and titles from a string array and its pages from the fragment's list, so the two must
 * line up by index. When the fragment is shown again after being hidden, the header is set once
 * more.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.CustomViewPager;

import java.util.ArrayList;

public class StatisticsFragment extends BaseFragment {

    private TabAdapter mTabAdapter;
    /**
     * Pages in tab order; TabAdapter.getItem reads from this list by position.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();

    @InjectView(R.id.tabPageindicator)
    TabPageIndicator mTabPageIndicator;

    @InjectView(R.id.underlinePageindicator)
    UnderlinePageIndicator underlinePageindicator;

    @InjectView(R.id.viewpager)
    CustomViewPager mViewPager;
    private Handler mHandler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_message, container);
        // Injection must run before any of the bound widgets below are touched.
        ButterKnife.inject(this, view);
        initTitel();
        StatisticsRepairFragment mRepairFragment = new StatisticsRepairFragment();
        StatisticsStreetMateFragment mCompanionFragment = new StatisticsStreetMateFragment();
        StatisticsPollingFragment mPollingFragment = new StatisticsPollingFragment();
        // The order of the adds fixes the page order: 0 repair, 1 street mate, 2 polling.
        mFragmentList.add(mRepairFragment);
        mFragmentList.add(mCompanionFragment);
        mFragmentList.add(mPollingFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mTabAdapter = new TabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);

        // Starts the tab strip on the first page.
        mTabPageIndicator.setViewPager(mViewPager, 0);

        // With fading off, the underline stays drawn instead of fading out when the pager is idle.
        underlinePageindicator.setFades(false);
        underlinePageindicator.setViewPager(mViewPager);
        // Page changes reach this listener through the underline indicator, which is attached
        // last; the tab strip is moved here so its selected tab follows the page.
        underlinePageindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // The update is posted to the main thread to run 5 ms later instead of inside the
                // callback; position is final so the runnable can capture it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabPageIndicator.setCurrentItem(position);
                    }
                }, 5);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Header settings live on the host activity, so they are applied again each time this
        // fragment becomes visible.
        if (!hidden) {
            initTitel();
        }
    }

    /**
     * Shows the header, sets its middle title and sets the right menu icon to resource 0.
     */
    private void initTitel() {
        FragmentActivity mActivity = getActivity();
        HeaderHelper.setTitleVisibility(mActivity, View.VISIBLE);
        HeaderHelper.setTitle(mActivity, R.id.header_middle_title, R.string.main_tab2);
        HeaderHelper.initMenu(mActivity, R.id.header_right_iv, 0);

    }

    public class TabAdapter extends FragmentPagerAdapter {

        /**
         * Read when the adapter is built, so the fragment must be attached to an activity when
         * TabAdapter is created.
         */
        public Resources mResources = getActivity().getResources();
        private String[] mTabTitle = mResources.getStringArray(R.array.statistics_tab);

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the title array; mFragmentList holds three pages, so an array
            // longer than three would make getItem index past the list.
            return mTabTitle.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance each time; FragmentPagerAdapter calls this only
            // when it holds no fragment for the position yet.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];

        }
    }
}
