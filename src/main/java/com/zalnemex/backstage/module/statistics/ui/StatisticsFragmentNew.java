/*
 * Shows statistics in a single container, starting with the repair statistics child. onCreateView
 * reads the group and zone ids from this fragment's arguments, then reuses a repair child already
 * in the container or adds a new one carrying the ids in its own arguments. refreshGroupId and
 * onHiddenChanged both lead to refresh, which pushes the current ids to the repair child and
 * reloads its top and bottom data unless that child is hidden. setSelect swaps children in the
 * container by hiding the known ones and then adding or showing the chosen one.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class StatisticsFragmentNew extends BaseFragment {

    /**
     * Page indexes accepted by setSelect and setClickUi.
     */
    private static final int STATISTICS_REPAIR = 0;
    private static final int STATISTICS_MATE = 1;
    private static final int STATISTICS_POLLING = 2;

    /**
     * Transaction opened by setSelect; onCreateView uses its own local variable instead.
     */
    private FragmentTransaction transaction;
    private StatisticsRepairFragment mStatisticsRepairFragment;
    private StatisticsStreetMateFragment mStatisticsStreetMateFragment;

    /**
     * Current filters, first set from the arguments and later replaced by refreshGroupId.
     */
    private int mGroupId;
    private int mZoneId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_message_new, container);
        ButterKnife.inject(this, view);
        initTitel();

        // Both keys must be present as Integer values; a missing key gives null, which throws when
        // unboxed.
        mGroupId = (Integer) getArguments().get("group_id");
        mZoneId = (Integer) getArguments().get("zone_id");
        // After recreation the child manager may already hold the repair child in the container,
        // so it is reused instead of adding a second one, and its arguments are left as they were.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_content);
        if (existing instanceof StatisticsRepairFragment) {
            mStatisticsRepairFragment = (StatisticsRepairFragment) existing;
            return view;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        mStatisticsRepairFragment = new StatisticsRepairFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", mGroupId);
        bundle.putInt("zone_id", mZoneId);
        // The child reads its ids from these arguments, so group 3 and zone 7 arrive as
        // "group_id"=3 and "zone_id"=7.
        mStatisticsRepairFragment.setArguments(bundle);
        transaction.add(R.id.fl_content, mStatisticsRepairFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // add is then lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Going from hidden to visible applies the header again and reloads with the current
            // ids.
            initTitel();
            refresh();
        }
    }

    private void initTitel() {
        FragmentActivity mActivity = getActivity();
        HeaderHelper.setTitleVisibility(mActivity, View.VISIBLE);
        // Shows the header and hides its right menu; no title is set here.
        HeaderHelper.hideRightMenu(mActivity);

    }


    /**
     * Children are created on their first selection and kept afterwards, so later selections only
     * change visibility.
     */
    private void setSelect(int index) {
        FragmentManager fm = getChildFragmentManager();
        transaction = fm.beginTransaction();
        // Hiding first leaves only the chosen child visible once the transaction commits.
        hideFragment(transaction);
        switch (index) {
            case STATISTICS_REPAIR:
                if (mStatisticsRepairFragment == null) {
                    mStatisticsRepairFragment = new StatisticsRepairFragment();
                    transaction.add(R.id.fl_content, mStatisticsRepairFragment);
                } else {
                    transaction.show(mStatisticsRepairFragment);
                }
                setClickUi(index);
                break;
            case STATISTICS_MATE:
                if (mStatisticsStreetMateFragment == null) {
                    mStatisticsStreetMateFragment = new StatisticsStreetMateFragment();
                    transaction.add(R.id.fl_content, mStatisticsStreetMateFragment);
                } else {
                    transaction.show(mStatisticsStreetMateFragment);
                }
                setClickUi(index);
                break;
            // No polling child is managed here, so this index commits a transaction that only
            // hides the others.
            case STATISTICS_POLLING:
                break;
        }
        // A plain commit, unlike the one in onCreateView, throws if this fragment's state has
        // already been saved.
        transaction.commit();
    }


    /**
     * 隐藏所有fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Children that were never created are null and are skipped.
        if (mStatisticsStreetMateFragment != null) {
            transaction.hide(mStatisticsStreetMateFragment);
        }
        if (mStatisticsRepairFragment != null) {
            transaction.hide(mStatisticsRepairFragment);
        }

    }

    /**
     * Called by setSelect after a repair or mate selection; both branches have empty bodies.
     */
    public void setClickUi(int clickUi) {
        switch (clickUi) {
            case STATISTICS_REPAIR:

                break;
            case STATISTICS_MATE:

                break;
        }
    }


    public void refreshGroupId(int group_id, int zoneId) {
        // The ids are stored before refresh so the reload uses the new values.
        this.mGroupId = group_id;
        mZoneId = zoneId;
        refresh();
    }

    public void refresh() {
        // Relies on the repair child that onCreateView sets up; nothing is reloaded while that
        // child is hidden.
        if (mStatisticsRepairFragment.isHidden()) {
            return;
        }
        // The ids go in first, so the top statistics and the ranking list that follow are fetched
        // with them.
        mStatisticsRepairFragment.refreshGroupId(mGroupId, mZoneId);
        mStatisticsRepairFragment.initData();
        mStatisticsRepairFragment.initBottomData();
    }

}
