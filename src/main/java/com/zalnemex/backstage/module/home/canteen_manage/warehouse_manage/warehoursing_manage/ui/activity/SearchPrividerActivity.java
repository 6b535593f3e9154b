/*
 * Runs a search screen that switches between a history fragment and a result fragment inside
 * fl_content. It starts on history with the filter box not editable. A click on the box or its
 * label makes it editable and installs an Enter-key handler. A search is started either by Enter
 * or by a HistoryTagEvent from the bus. It shows the result fragment, stores a non-empty query
 * with SearchHistoryManager, and posts a SelectTagEvent carrying the query and whether it was
 * empty.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.HistoryTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.SelectTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.SearchPrividerHistoryFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.SearchPrividerResultFragment;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：供应商查找页
 */
public class SearchPrividerActivity extends BaseFragmentActivity {

	@InjectView(R.id.tv_cancle)
	TextView tvCancle;
	@InjectView(R.id.fl_content)
	FrameLayout flContent;
	@InjectView(R.id.activity_create_ware_hoursing)
	LinearLayout activityCreateWareHoursing;
	@InjectView(R.id.et_filter)
	EditText etFilter;
	@InjectView(R.id.tv_filter)
	TextView tvFilter;

	private static final int SEARCH_HISTORY = 0;
	private static final int SEARCH_RESULT = 1;
	private boolean isEmpty = false;
	private List<PrividerBean> mDataList;
	private ArrayList<PrividerBean> mResultList;
	private SearchPrividerHistoryFragment mSearchHistoryFragment;
	private SearchPrividerResultFragment mSearchResultFragment;
	private FragmentTransaction transaction;
	private SearchHistoryManager mPrividerHistoryManager;
	private String info, tag;
	private HistoryTagEvent history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_searchprivider);
		ButterKnife.inject(this);
		initView();
		etFilter.setHint("请输入要搜索的供应商");
		mDataList = new ArrayList<>();
		mResultList = new ArrayList<>();
		// The launching intent must carry extras; the tag is only passed on to the result
		// fragment.
		tag = getIntent().getExtras().getString("select_privider_tag");
		mPrividerHistoryManager = new SearchHistoryManager("sp_wapp_search_privider_history");
		setSelect(SEARCH_HISTORY);
		// Registered after the views and fields the subscriber uses are ready. It is unregistered
		// in onDestroy so the bus stops holding this activity.
		EventBus.getDefault().register(this);
	}

	/**
	 * Every call starts a new transaction that first hides both fragments. It then adds the chosen
	 * one on first use or shows the existing one, so after either index exactly one is visible.
	 * commitAllowingStateLoss lets this run even after state is saved, at the cost of losing the
	 * change if the activity is restored.
	 */
	private void setSelect(int index) {
		this.transaction = mFragmentManager.beginTransaction();
		hideFragemnt(transaction);
		switch (index) {
			case SEARCH_HISTORY: {
				if (mSearchHistoryFragment == null) {
					mSearchHistoryFragment = new SearchPrividerHistoryFragment();
					transaction.add(R.id.fl_content, mSearchHistoryFragment);
				} else {
					transaction.show(mSearchHistoryFragment);
				}
				break;
			}
			case SEARCH_RESULT: {
				// The result fragment is built once, with the query at that moment and the tag as
				// arguments. Later searches reuse it via show, so its arguments keep the first
				// query; newer queries arrive only in the SelectTagEvent that searchPrivider
				// posts.
				if (mSearchResultFragment == null) {
					Bundle bundle = new Bundle();
					info = etFilter.getText().toString().trim();
					bundle.putString("search_info", info);
					bundle.putString("select_privider_tag", tag);
					mSearchResultFragment = new SearchPrividerResultFragment();
					mSearchResultFragment.setArguments(bundle);
					transaction.add(R.id.fl_content, mSearchResultFragment);
				} else {
					transaction.show(mSearchResultFragment);
				}
				break;
			}

			default:
				break;
		}
		transaction.commitAllowingStateLoss();
	}

	private void hideFragemnt(FragmentTransaction transaction) {
		if (mSearchHistoryFragment != null) {
			transaction.hide(mSearchHistoryFragment);
		}
		if (mSearchResultFragment != null) {
			transaction.hide(mSearchResultFragment);
		}
	}

	private void initView() {
		// TYPE_NULL with a hidden cursor keeps the soft keyboard from opening until clickEditText
		// enables text input.
		etFilter.setCursorVisible(false);
		etFilter.setInputType(InputType.TYPE_NULL);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void historyTagThread(HistoryTagEvent history) {
		this.history = history;
		if (history.getDataList() != null && !TextUtils.isEmpty(history.getDataList().get(history.getPosition()))) {
			etFilter.setText(history.getDataList().get(history.getPosition()));
			searchPrivider();
		}
	}


	@OnClick({R.id.tv_cancle, R.id.et_filter, R.id.tv_filter})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cancle:
				finish();
				break;
			case R.id.et_filter:
			case R.id.tv_filter:
				clickEditText();
				break;
		}
	}

	/**
	 * Each click sets a fresh OnKeyListener that replaces the earlier one, so repeated clicks do
	 * not stack handlers.
	 */
	private void clickEditText() {
		tvFilter.setVisibility(View.GONE);
		etFilter.setCursorVisible(true);
		etFilter.setHint("请输入要搜索的供应商");
		etFilter.setFocusable(true);
		etFilter.setInputType(InputType.TYPE_CLASS_TEXT);
		etFilter.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Both key-down and key-up reach this listener, so acting only on ACTION_UP runs
				// the search once per Enter press. Returning false lets the EditText still handle
				// the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//修改回车键功能
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// 隐藏软键盘
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					searchPrivider();
				}
				return false;
			}
		});
	}

	/**
	 * setSelect runs before the event is posted, so on the first search the new fragment already
	 * has the query in its arguments even though the commit is applied later. An empty query is
	 * not saved to history but is still posted with isEmpty true; for example, "  " trims to ""
	 * and gives SelectTagEvent(true, "").
	 */
	private void searchPrivider() {
		setSelect(SEARCH_RESULT);
		CharSequence text = etFilter.getText();
		if (text != null) {
			info = etFilter.getText().toString().trim();
			if (TextUtils.isEmpty(info)) {
				isEmpty = true;
			} else {
				mPrividerHistoryManager.put(info);
			}
			EventBus.getDefault().post(new SelectTagEvent(isEmpty, info));
			// Cleared right after posting so the next search starts from false.
			isEmpty = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ButterKnife.reset(this);
	}
}
