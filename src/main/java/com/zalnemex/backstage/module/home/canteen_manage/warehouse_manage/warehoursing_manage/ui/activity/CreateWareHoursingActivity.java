/*
 * Hosts the screen that creates a stock-in record. It has two fragment pages, purchase stock-in
 * and direct stock-in, sharing one container, and switching pages hides the other page instead of
 * removing it. After the activity is recreated, onCreate finds any restored fragment by its
 * class-name tag, and it adds the purchase page only when none was found. setBuyWarehouring and
 * setDirectWarehouring are the public ways to switch pages. Leaving by the back key or the header
 * back icon asks each existing fragment whether it has changes, and if any do, a confirm dialog
 * appears before the activity finishes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.BuyWareHoursingFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.DirectWareHoursingFragment;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 创建入库单Activity,包含采购入库和直接入库两个子页面
 */
public class CreateWareHoursingActivity extends BaseFragmentActivity {

	/**
	 * Holds only the latest transaction; setSelect builds and commits a fresh one on every call.
	 */
	private FragmentTransaction transaction;
	private BuyWareHoursingFragment mBuyWareHoursingFragment;
	private DirectWareHoursingFragment mDirectWareHoursingFragment;
	/**
	 * Page keys understood by setSelect; any other value commits a transaction that only hides
	 * pages.
	 */
	private static final int BUY_WAREHOURING = 0;
	private static final int DIRECT_WAREHOURING = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_create_ware_hoursing);
		ButterKnife.inject(this);

		initTitle();

		// After recreation the fragment manager has already restored the fragments, so the fields
		// are reattached by tag rather than adding second copies.
		if (savedInstanceState != null) {
			mBuyWareHoursingFragment = (BuyWareHoursingFragment) mFragmentManager
					.findFragmentByTag(BuyWareHoursingFragment.class.getName());
			mDirectWareHoursingFragment = (DirectWareHoursingFragment) mFragmentManager
					.findFragmentByTag(DirectWareHoursingFragment.class.getName());
		}

		// A restored purchase fragment keeps the visibility the manager restored, so the first
		// page is added only when there is none.
		if (mBuyWareHoursingFragment == null) {
			setSelect(BUY_WAREHOURING);
		}

	}

	private void initTitle() {
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.create_warehoursing);
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
	}

	/**
	 * Hides every page created so far, then either adds the chosen one under its class-name tag on
	 * first use or shows the existing one. Each page is therefore built once and keeps its state.
	 * Example: buy, then direct, then buy adds buy; then hides buy and adds direct; then hides
	 * direct and shows the same buy instance.
	 */
	private void setSelect(int type) {
		transaction = mFragmentManager.beginTransaction();
		// 隐藏所有fragment
		hideFragment(transaction);
		switch (type) {
			case BUY_WAREHOURING:
				// 给层级布局添加我的Fragment
				if (mBuyWareHoursingFragment == null) {
					mBuyWareHoursingFragment = new BuyWareHoursingFragment();
					transaction.add(R.id.fl_content, mBuyWareHoursingFragment,
							BuyWareHoursingFragment.class.getName());
				} else {
					transaction.show(mBuyWareHoursingFragment);
				}
				break;

			case DIRECT_WAREHOURING:
				if (mDirectWareHoursingFragment == null) {
					mDirectWareHoursingFragment = new DirectWareHoursingFragment();
					transaction.add(R.id.fl_content, mDirectWareHoursingFragment,
							DirectWareHoursingFragment.class.getName());
				} else {
					transaction.show(mDirectWareHoursingFragment);
				}
				break;
		}
		// commitAllowingStateLoss lets a switch go through even after state has been saved, at the
		// cost that this change may not survive a restore.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 更新存在的fragment为隐藏
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (mBuyWareHoursingFragment != null) {
			transaction.hide(mBuyWareHoursingFragment);
		}
		if (mDirectWareHoursingFragment != null) {
			transaction.hide(mDirectWareHoursingFragment);
		}
	}

	/**
	 * Both header views are bound here, but only the back icon has a case.
	 */
	@OnClick({R.id.header_left_iv, R.id.header_right_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_left_iv:
				exitWareHoursing();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}

	//设置为采购入库逻辑
	public void setBuyWarehouring() {
		setSelect(BUY_WAREHOURING);
	}
	//跳转为直接入库
	public void setDirectWarehouring() {
		setSelect(DIRECT_WAREHOURING);
	}

	@Override
	public void onBackPressed() {
		exitWareHoursing();
	}

	/**
	 * A fragment that was never created counts as unchanged, so if nothing was edited the activity
	 * finishes at once.
	 */
	private void exitWareHoursing() {
		if ((mBuyWareHoursingFragment != null && mBuyWareHoursingFragment.isHaschange())
				|| (mDirectWareHoursingFragment != null && mDirectWareHoursingFragment.isHaschange())) {
			showDialog();
		} else {
			finish();
		}
	}

	/**
	 * Cancel has no listener and only closes the dialog; confirm finishes the activity and drops
	 * the unsaved record.
	 */
	private void showDialog() {
		DialogUtil.jlbDialog(CreateWareHoursingActivity.this, "提示", "确认放弃创建入库单？", "取消", null, "确定", new DialogUtil.JlbDialogButtonListener() {
			@Override
			public void click() {
				finish();
			}
		}).show();
	}
}
