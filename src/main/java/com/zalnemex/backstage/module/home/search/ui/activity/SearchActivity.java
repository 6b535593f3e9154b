/*
 * Search entry screen: a search-history fragment sits under a search field, and the field's hint
 * comes from the search index in the launch bundle. On a search action it records the trimmed text
 * in the history store for that index. It then opens SearchResultListActivity with the same bundle
 * plus search_key, so the bundle read in onCreate is state that every later search reuses. It
 * listens on EventBus from onCreate to onDestroy and closes when one of four keys arrives.
 */
package com.zalnemex.backstage.module.home.search.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SearchActivity extends BaseFragmentActivity implements TextView.OnEditorActionListener {


    private SearchHistoryFragment mSearchHistoryFragment;
    private FragmentTransaction transaction;
    /**
     * Launch bundle, kept so each search can add search_key to it before passing it on.
     */
    private Bundle bundle;
    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.search_et)
    EditText mSearchEt;
    /**
     * Selects the hint, the history store and, through the bundle, the result list on the next
     * screen.
     */
    private int mSreachIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_street_mate_search);
        // Injection must follow setRootView so the back and search_et views exist, and must
        // precede every use of mSearchEt below.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy, so the bus stops delivering once the screen is
        // gone.
        EventBus.getDefault().register(SearchActivity.this);

        transaction = mFragmentManager.beginTransaction();
        mSearchHistoryFragment = new SearchHistoryFragment();
        transaction.add(R.id.fragment_container,mSearchHistoryFragment);


        bundle = getIntent().getBundleExtra("bundle");

        // The arguments are set before the commit that attaches the fragment, and they are the
        // launch bundle object itself.
        mSearchHistoryFragment.setArguments(bundle);


        // commitAllowingStateLoss does not throw if state was already saved; in that case this add
        // may be lost on restore.
        transaction.commitAllowingStateLoss();


        // Puts a search key on the soft keyboard, and its press reaches onEditorAction through the
        // listener set next.
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


        mSearchEt.setOnEditorActionListener(this);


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
                mSearchEt.setHint("搜索全部服务监督");
                break;
        }

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back view is wired to this method, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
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
            // Surrounding spaces are dropped; an empty field gives an empty key, which is still
            // passed to put and to the result screen.
            String key = mSearchEt.getText().toString().trim();

            transaction = mFragmentManager.beginTransaction();

            transaction.hide(mSearchHistoryFragment);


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
                // Example: text " pump " under SUPERVISE_SEARCH is stored as "pump" in the
                // SearchHistoryManager_Supervise store.
                case Constant.SUPERVISE_SEARCH:
                    SearchHistoryManager mSearch_Supervise_HistoryManager = new SearchHistoryManager("SearchHistoryManager_Supervise");
                    mSearch_Supervise_HistoryManager.put(key);
                    break;
            }
            // The result screen gets the same bundle, now with search_key, so it still has
            // search_index to pick its list.
            Intent intent = new Intent(this, SearchResultListActivity.class);
            bundle.putString("search_key", key);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            // Returning true consumes the action, so the field skips its default handling.
            return true;
        }


        // Other actions, such as Done or Next, are left to the default handling.
        return false;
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
        EventBus.getDefault().unregister(this);
    }
}
