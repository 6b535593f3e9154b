/*
 * Search screen for picking a buyer: it shows a history fragment first and switches to a result
 * fragment once a query is submitted. A query comes from one of two places: the Enter key in
 * etFilter, or a HistoryTagEvent delivered over EventBus when a history entry is chosen. Both
 * paths go through searchPrivider, which shows the result fragment, passes the text to the search
 * history manager and posts a SelectTagEvent with the text and an empty flag. setSelect creates
 * each fragment in fl_content on first use and hides the other, so both stay added and only their
 * visibility changes. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PrividerBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.bean.BuyerBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchBuyerHistoryFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchbuyerResultFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.HistoryTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.SelectTagEvent;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class SearchBuyerActivity extends BaseFragmentActivity {

    /**
     * Values given to setSelect to choose which fragment is shown.
     */
    private static final int SEARCH_HISTORY = 0;
    private static final int SEARCH_RESULT = 1;

    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.fl_content)
    FrameLayout flContent;
    @InjectView(R.id.activity_create_ware_hoursing)
    LinearLayout activityCreateWareHoursing;

    private HistoryTagEvent history;
    private SearchBuyerHistoryFragment mSearchHistoryFragment;
    /**
     * A new transaction is begun on every setSelect call, because a committed transaction cannot
     * be committed again.
     */
    private FragmentTransaction transaction;
    private SearchbuyerResultFragment mSearchResultFragment;
    private SearchHistoryManager mPrividerHistoryManager;
    private ArrayList<PrividerBean> mResultList;
    private String tag;
    private String info;
    /**
     * Is true only during a searchPrivider call whose trimmed query is empty, and is reset to
     * false right after the event is posted.
     */
    private boolean isEmpty = false;
    /**
     * The buyer data that SelectBuyerActivity passes under "all_privider"; it is handed unchanged
     * to the result fragment's arguments.
     */
    private BuyerBean mDataList;
    @InjectView(R.id.et_filter)
    EditText etFilter;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_searchprivider);
        ButterKnife.inject(this);
        mResultList = new ArrayList<>();
        // The string names the store that searchPrivider writes each submitted query into.
        mPrividerHistoryManager = new SearchHistoryManager("sp_wapp_search_buyer_history");
        // If there are no extras, tag and mDataList stay null, and a null is later placed in the
        // result fragment's arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("select_privider_tag");
            mDataList = bundle.getParcelable("all_privider");
        }

        // Starts on the history fragment, since no query has been entered yet.
        setSelect(SEARCH_HISTORY);
        EventBus.getDefault().register(this);
        // Turns etFilter into a typing field and installs the Enter handler; etFilter is non-null
        // here because ButterKnife.inject ran above.
        clickEditText();
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Walks from the end so that removing a newline does not shift the indexes still
                // to be checked. For example, "a\nb" becomes "ab". Editing inside afterTextChanged
                // calls the watcher again and may shorten the text, so the index is kept within
                // the current length.
                for (int i = editable.length(); i > 0; i = Math.min(i - 1, editable.length())) {
                    if (editable.subSequence(i - 1, i).toString().equals("\n"))
                        editable.replace(i - 1, i, "");
                }
            }
        });

    }

    /**
     * 设置当前搜索框的状态
     *
     * @param type 0：搜索历史，1：搜索结果
     */
    private void setSelect(int type) {
        // hideFragemnt hides whichever fragments exist, then the requested one is added on first
        // use or shown again. Example: on the first search, history is hidden and result is added;
        // a later SEARCH_HISTORY call hides result and shows history.
        transaction = mFragmentManager.beginTransaction();
        hideFragemnt(transaction);
        switch (type) {
            case SEARCH_HISTORY:
                if (mSearchHistoryFragment == null) {
                    mSearchHistoryFragment = new SearchBuyerHistoryFragment();
                    transaction.add(R.id.fl_content, mSearchHistoryFragment);
                } else {
                    transaction.show(mSearchHistoryFragment);
                }
                break;
            case SEARCH_RESULT:
                if (mSearchResultFragment == null) {
                    // Arguments are set only when the fragment is created, so this text and buyer
                    // data come from the first search. Later searches reuse the same fragment, and
                    // their text goes out through the SelectTagEvent posted in searchPrivider.
                    Bundle bundle = new Bundle();
                    info = etFilter.getText().toString().trim();
                    bundle.putString("search_info", info);
                    bundle.putParcelable("all_privider", mDataList);
                    mSearchResultFragment = new SearchbuyerResultFragment();
                    mSearchResultFragment.setArguments(bundle);
                    transaction.add(R.id.fl_content, mSearchResultFragment);
                } else {
                    transaction.show(mSearchResultFragment);
                }
                break;

        }
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, but the switch can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragemnt(FragmentTransaction transactiono) {
        // The null checks keep this working before either fragment has been created.
        if (mSearchHistoryFragment != null) {
            transactiono.hide(mSearchHistoryFragment);
        }
        if(mSearchResultFragment!=null) {
            transactiono.hide(mSearchResultFragment);
        }
    }

    /**
     * Runs on the main thread because it changes etFilter and tvFilter. It takes the entry at
     * getPosition from getDataList, puts it in the box and searches for it at once; an event with
     * a null list is ignored. The cast expects the list elements to be CharSequence.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void historyTagThread(HistoryTagEvent history) {
        this.history = history;
        if (history.getDataList() != null) {
            etFilter.setText((CharSequence) history.getDataList().get(history.getPosition()));
            tvFilter.setVisibility(View.GONE);
            searchPrivider();
        }
    }

    /**
     * Three ids are bound to this method, but only tv_cancle has a case, so clicks on et_filter or
     * tv_filter do nothing here.
     */
    @OnClick({R.id.tv_cancle, R.id.et_filter, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    /**
     * Readies etFilter for typing: hides the tv_filter label, shows the cursor, sets the hint and
     * plain text input.
     */
    private void clickEditText() {
        tvFilter.setVisibility(View.GONE);
        etFilter.setCursorVisible(true);
        etFilter.setHint("请输入要搜索的采购负责人");
        etFilter.setFocusable(true);
        etFilter.setInputType(InputType.TYPE_CLASS_TEXT);
        etFilter.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-up of Enter, so one press triggers one search and not two
                // (one for down, one for up). Returning false lets the EditText still handle the
                // key. The soft keyboard is hidden through the focused view's window token before
                // the search runs.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchBuyerActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchPrivider();
                }
                return false;
            }
        });

    }

    /**
     * Shows the result fragment, then reads the trimmed text so that input of only spaces also
     * counts as empty. Example: "  " trims to "" and posts SelectTagEvent(true, ""). The text is
     * passed to the history manager even when it is empty.
     */
    private void searchPrivider() {
        setSelect(SEARCH_RESULT);
        info = etFilter.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            isEmpty = true;
        }
        if (mPrividerHistoryManager != null) {
            mPrividerHistoryManager.put(info);
        }
        EventBus.getDefault().post(new SelectTagEvent(isEmpty, info));
        isEmpty = false;
    }

    /**
     * Unregisters from EventBus so that later posts no longer reach this activity, then clears the
     * injected views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }


}
