/*
 * Single-screen search: a history fragment and the result fragments share one container, and each
 * search replaces the content and pushes a back-stack entry. A search starts from the keyboard
 * action or from a tapped history item. Both paths put search_key into the shared launch bundle,
 * and the keyboard path also records the key in the history store for the search index. The back
 * view and taps on the field pop one entry at a time, and the back view finishes the screen once
 * the stack is empty. Four EventBus keys also close it.
 */
package com.zalnemex.backstage.module.home.search.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchHistoryFragment;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchPeopleResultListFragment;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchResultListFragment;
import com.zalnemex.backstage.module.home.search.ui.fragement.SearchSuperviseFragmentNew;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SearchActivityNew extends BaseFragmentActivity implements TextView.OnEditorActionListener {


    private SearchHistoryFragment mSearchHistoryFragment;
    private FragmentTransaction transaction;
    private Bundle bundle;
    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.search_et)
    EditText mSearchEt;
    private int mSreachIndex;
    /**
     * Rebuilt on each people search, so the field holds only the latest one.
     */
    private SearchPeopleResultListFragment mSearchPeopleResultListFragment;
    /**
     * Null until the first supervise search; later supervise searches reuse this instance through
     * refresh.
     */
    private SearchSuperviseFragmentNew mSearchSuperviseFragment;
    /**
     * Rebuilt on each repair order search, like the people result fragment.
     */
    private SearchResultListFragment mSearchStreetFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_street_mate_search);
        // Must come after setRootView and before mSearchEt is used below.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(SearchActivityNew.this);

        transaction = mFragmentManager.beginTransaction();
        mSearchHistoryFragment = new SearchHistoryFragment();
        transaction.add(R.id.fragment_container,mSearchHistoryFragment);


        bundle = getIntent().getBundleExtra("bundle");

        mSearchHistoryFragment.setArguments(bundle);
        // A tapped history item runs a search without writing to the history store, unlike the
        // keyboard path in onEditorAction.
        mSearchHistoryFragment.setOnClickHistoryItemListener(new SearchHistoryFragment.OnClickHistoryItemListener() {
            @Override
            public void onClickItem(String searchkey) {
                // The key goes into the bundle before showSearchResult, so a supervise fragment
                // built from this bundle on first use sees it.
                bundle.putString("search_key",searchkey);
                // Fills the field so it shows the searched text, as after a typed search.
                mSearchEt.setText(searchkey);
                showSearchResult(searchkey);
            }
        });

        // The arguments and the item listener are set before this commit attaches the fragment.
        transaction.commitAllowingStateLoss();


        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


        mSearchEt.setOnEditorActionListener(this);
        // Tapping the search field while results are shown goes back to the history
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty stack the history is already showing, and the tap does nothing
                // here.
                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden as the earlier content returns.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Removes only the top entry, so after two searches one tap returns to the
                    // first result list, not the history.
                    mFragmentManager.popBackStack();
                }

            }
        });

        // The search index tells which kind of list is being searched
        mSreachIndex = bundle.getInt("search_index");
        // Both people searches share one hint; the repairman order search and any other index keep
        // the hint from the layout.
        switch (mSreachIndex) {
            case Constant.SEARCH_POEOPLE_HISTORY:
            case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                mSearchEt.setHint("搜索维修员姓名、手机号");
                break;
            case Constant.REPAIR_EARCH:
                mSearchEt.setHint("搜索全部报修单");
                break;
            case Constant.SUPERVISE_SEARCH:
                mSearchEt.setHint("搜索全部帖子");
                break;
        }

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Example: after one search the count is 1, so the first press pops back to the
                // history and the second press finishes the screen.
                if (mFragmentManager.getBackStackEntryCount() < 1) {
                    finish();
                } else {
                    mFragmentManager.popBackStack();
                }
                break;
        }
    }




    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // A hardware Enter key calls this on key down and again on key up; only the key down searches.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        // Some keyboards and the Enter key report IME_ACTION_UNSPECIFIED in place of the search
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Surrounding spaces are dropped; an empty field still gives an empty key that is
            // stored and searched.
            String key = mSearchEt.getText().toString().trim();

            // Each search index keeps its own search history
            switch (mSreachIndex) {
                case Constant.SEARCH_POEOPLE_HISTORY:
                    SearchHistoryManager mSearchRepairsSelectPeopleHistoryManager = new
                            SearchHistoryManager("SearchHistoryManager_Data_poeople");
                    mSearchRepairsSelectPeopleHistoryManager.put(key);
                    break;
                case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                    SearchHistoryManager WAPP_mSearchRepairsSelectPeopleHistoryManager = new
                            SearchHistoryManager("WAPP_SearchHistoryManager_Data_poeople");
                    WAPP_mSearchRepairsSelectPeopleHistoryManager.put(key);
                    break;
                case Constant.WAPP_REPAIR_EARCH:
                    SearchHistoryManager WAPP_mSearchHistoryManager = new SearchHistoryManager("WAPP_SearchHistoryManager_Data");
                    WAPP_mSearchHistoryManager.put(key);
                    break;
                case Constant.REPAIR_EARCH:
                    SearchHistoryManager mSearchHistoryManager = new SearchHistoryManager("SearchHistoryManager_Data");
                    mSearchHistoryManager.put(key);
                    break;
                case Constant.SUPERVISE_SEARCH:
                    SearchHistoryManager mSearch_Supervise_HistoryManager = new SearchHistoryManager("SearchHistoryManager_Supervise");
                    mSearch_Supervise_HistoryManager.put(key);
                    break;
            }
            // For every index except the supervise search, showSearchResult stores the key in the
            // bundle itself. The putString after it keeps the key in the bundle for the supervise
            // search as well.
            showSearchResult(key);
            bundle.putString("search_key", key);
            // The keyboard closes once the search is shown, so it does not cover the results.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning true consumes the action, so the field skips its default handling.
            return true;
        }


        return false;
    }

    /**
     * Each call pushes one back-stack entry, so N searches take N back steps to reach the history.
     * People and order searches get a new fragment per search; the supervise search keeps one
     * instance.
     */
    private void showSearchResult(String key) {
        // Each call needs a new transaction, because a committed one cannot be reused.
        transaction = mFragmentManager.beginTransaction();
        switch (mSreachIndex) {
            case Constant.SEARCH_POEOPLE_HISTORY:
            case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                mSearchPeopleResultListFragment = new SearchPeopleResultListFragment();
                bundle.putString("search_key", key);
                mSearchPeopleResultListFragment.setArguments(bundle);
                // replace removes the history or earlier result from the container, and the
                // back-stack entry added below lets popBackStack restore it.
                transaction.replace(R.id.fragment_container, mSearchPeopleResultListFragment);
                break;
            case Constant.WAPP_REPAIR_EARCH:
            case Constant.REPAIR_EARCH:
                mSearchStreetFragment = new SearchResultListFragment();
                bundle.putString("search_key", key);
                mSearchStreetFragment.setArguments(bundle);
                transaction.replace(R.id.fragment_container, mSearchStreetFragment);
                break;
            case Constant.SUPERVISE_SEARCH:
                // The first supervise search builds the fragment from the bundle; later ones put
                // the same instance back and pass the new key through refresh instead.
                if (mSearchSuperviseFragment == null) {
                    mSearchSuperviseFragment = new SearchSuperviseFragmentNew();
                    mSearchSuperviseFragment.setArguments(bundle);
                    transaction.replace(R.id.fragment_container, mSearchSuperviseFragment);
                } else {
                    transaction.replace(R.id.fragment_container, mSearchSuperviseFragment);
                    mSearchSuperviseFragment.refresh(key);
                }
                break;
        }
        // An unnamed entry is recorded on every call; the back view and field taps pop these one
        // at a time.
        transaction.addToBackStack(null);
        // Does not throw if state was already saved, but the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(JSJEvent event) {
        // Only these four keys close the screen; every other event is ignored.
        switch (event.key) {
            case "select_people_repairs_submit_coooeague":
            case "select_people_repairs_submit_again_assign":
            case "select_people_repairs_assign_details":
            case "select_people_repairs_assign":
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so no events reach the finished screen.
        EventBus.getDefault().unregister(this);
    }
}
