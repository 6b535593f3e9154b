/*
 * Result screen opened by SearchActivity: it reads the search index from the launch bundle and
 * adds one result fragment to the container. Both people searches show the people list, both
 * repair searches show the order list, and the supervise search shows the supervise list. Each
 * fragment gets the launch bundle, search_key included, as its arguments.
 */
package com.zalnemex.backstage.module.home.search.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchPeopleResultListFragment;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchResultListFragment;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchSuperviseFragment;

public class SearchResultListActivity extends BaseFragmentActivity {

    private FragmentTransaction transaction;
    private SearchResultListFragment mSearchStreetFragment;
    private SearchPeopleResultListFragment mSearchPeopleResultListFragment;
    private SearchSuperviseFragment mSearchSuperviseFragment;
    private int mSearchIndex;
    private int mIndex;
    private int mGroupId;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_search_street);

        ButterKnife.inject(this);


        // From SearchActivity this bundle carries search_index and search_key.
        bundle = getIntent().getBundleExtra("bundle");

        mIndex = bundle.getInt("origin_index");
        mSearchIndex = bundle.getInt("search_index");
        mGroupId = bundle.getInt("group_id");

        transaction = mFragmentManager.beginTransaction();
        mSearchStreetFragment = new SearchResultListFragment();
        mSearchPeopleResultListFragment = new SearchPeopleResultListFragment();
        // All three fragments are built and given arguments, but only the one chosen below is
        // added.
        mSearchSuperviseFragment = new SearchSuperviseFragment();

        mSearchStreetFragment.setArguments(bundle);
        mSearchPeopleResultListFragment.setArguments(bundle);
        mSearchSuperviseFragment.setArguments(bundle);


        // Show the result list that matches the search index
        switch (mSearchIndex) {
            case Constant.SEARCH_POEOPLE_HISTORY:
                transaction.add(R.id.fragment_container, mSearchPeopleResultListFragment);
                break;
            case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                transaction.add(R.id.fragment_container, mSearchPeopleResultListFragment);
                break;
            case Constant.WAPP_REPAIR_EARCH:
                transaction.add(R.id.fragment_container, mSearchStreetFragment);
                break;
            case Constant.REPAIR_EARCH:
                transaction.add(R.id.fragment_container, mSearchStreetFragment);
                break;
            case Constant.SUPERVISE_SEARCH:
                transaction.add(R.id.fragment_container, mSearchSuperviseFragment);
                break;
        }

        // Does not throw if state was already saved, though the add may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
