/*
 * Lets the user review and adjust the quantities of selected materials before submitting a
 * requisition order. onCreate takes the material list and order context from the Intent, then
 * shows the list through MaterialsConfirmAdapter and the running total from getAmount. The
 * adapter's number controls call back through OnNumberClick; each callback updates the item's
 * select_count, its count of unpriced units and the total. Confirming sends the list to the
 * presenter as a new or a modified order, and the outcome returns through setData or onFailed.
 * Leaving by the back icon or the back key returns the edited list to the caller.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsConfirmAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.OnNumberClick;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.SoftKeyboardUtil;
import com.zalnemex.backstage.view_tools.NumberView;

import java.util.ArrayList;

/**
 * 请购单确认
 */
public class RequisitionConfirmActivity extends BaseFragmentActivity implements OnNumberClick, MaterialsRequisitionNewView<HttpResult>, SoftKeyboardUtil.OnKeyCancelListener {
	@InjectView(R.id.listView_right)
	ListView rightListView;
	@InjectView(R.id.tv_ok)
	TextView tv_ok;
	@InjectView(R.id.tv_total_amount)
	TextView tv_total_amount;
	@InjectView(R.id.iv_close)
	ImageView iv_close;
	@InjectView(R.id.ll_hint)
	LinearLayout ll_hint;
	@InjectView(R.id.keyboard_view)
	KeyboardView keyboard_view;
	@InjectView(R.id.rl_keyboard_view)
	RelativeLayout rl_keyboard_view;

	private MaterialsConfirmAdapter mAdapter;

	/**
	 * The whole screen shares this list. The adapter shows it, the number callbacks edit its items
	 * in place, getAmount reads it, and both exit paths return it.
	 */
	private ArrayList<Materials> materiel_list = new ArrayList<>();
	/**
	 * The house and team ids are used only when creating an order, and mOrderId only when
	 * modifying one.
	 */
	private int mHouseId;
	private int mTeamId;
	private int mOrderId;///表示订单id
	private int mSubmitStart;///表示新建还是修改订单 0为新建订单 其他为修改订单
	private MaterialsRequisitionPresenterImpl mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_requisition_confirm);
		ButterKnife.inject(this);
		/**接收*/
		materiel_list.clear();
		// Replaces the initial empty list with the caller's list. A missing extra leaves it null.
		materiel_list = (ArrayList) getIntent().getSerializableExtra("materiel_list");
		/**0为创建订单 新建  ，1为修改订单*/
		mSubmitStart = getIntent().getIntExtra("submit_start", 0);
		mOrderId = getIntent().getIntExtra("order_id", 0);
		mHouseId = getIntent().getIntExtra("house_id", 0);
		mTeamId = getIntent().getIntExtra("team_id", 0);

		HeaderHelper.setTitle(RequisitionConfirmActivity.this, R.id.header_middle_title, R.string.title_materials_confirm);
		HeaderHelper.initMenu(RequisitionConfirmActivity.this, R.id.header_left_iv, R.drawable.common_back_selector);
		mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
		mPresenter.attachView(this);

		int amount = getAmount();
		// A total of -1 from getAmount means a selected item has no price, and it is shown as
		// "¥--".
		tv_total_amount.setText(amount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(amount));
		mAdapter = new MaterialsConfirmAdapter(mContext, this);
		mAdapter.setData(materiel_list);
		rightListView.setAdapter(mAdapter);
		/**软键盘*/
		SoftKeyboardUtil mSoftKeyboardUtil = new SoftKeyboardUtil(RequisitionConfirmActivity.this, (KeyboardView) findViewById(R.id.keyboard_view), R.xml.small_keyboard);
		mSoftKeyboardUtil.setOnKeyCancelListener(this);
	}

	@OnClick({R.id.header_left_iv, R.id.iv_close, R.id.tv_ok})
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.header_left_iv:

				Intent intent = new Intent();
				// The back icon returns the edited list with RESULT_OK, so the caller receives the
				// changed quantities.
				intent.putExtra("materiel_list", materiel_list);
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			case R.id.iv_close://关闭提示
				ll_hint.setVisibility(View.GONE);
				break;

			case R.id.tv_ok://请购
				// A value of 0 submits a new order with the house and team ids. Any other value
				// modifies mOrderId with the same list. The result arrives through setData or
				// onFailed.
				if (mSubmitStart == 0) {
					LogUtil.d("创建请购单＝＝＝" + materiel_list.size());
					mPresenter.createMaterialsRequisitionOrder(1, materiel_list, mHouseId,mTeamId);
				} else {
					LogUtil.d("修改请购单 mOrderId＝＝＝" + mOrderId + "materiel_list ＝＝＝ " + materiel_list.size());
					mPresenter.modifyMaterialsRequisitionOrder(mOrderId, materiel_list);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onAddClick(View view, NumberView numberView, int position) {
		// For example, an unpriced item at 2 becomes 3 and its null_amount_count rises by one.
		// getAmount then keeps returning -1 while that count stays above zero.
		numberView.setNum(numberView.getNum() + 1);
		Materials materialsBean = materiel_list.get(position);
		materialsBean.select_count = numberView.getNum();
		if (materialsBean.unit_price == -1) {
			materialsBean.null_amount_count++;
		}

		int amount = getAmount();
		tv_total_amount.setText(amount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(amount));
		mAdapter.setData(materiel_list);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLessClick(View view, NumberView numberView, int position) {
		numberView.setNum(numberView.getNum() - 1);
		Materials materialsBean = materiel_list.get(position);
		materialsBean.select_count = numberView.getNum();
		if (materialsBean.unit_price == -1) {
			materialsBean.null_amount_count--;
		}
		int amount = getAmount();
		tv_total_amount.setText(amount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(amount));
		// An item decremented to 0 is removed from the shared list, so it is no longer shown or
		// submitted.
		if (materiel_list.get(position).select_count == 0) {
			materiel_list.remove(position);
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter.setData(materiel_list);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTextChanged(NumberView numberView, int position, int sum) {

		Materials materialsBean = materiel_list.get(position);
		LogUtil.d("numberView.getNum() ->" + numberView.getNum() + "::::sum->" + sum);
		// A typed value overwrites the count directly. For an unpriced item, the null count is set
		// equal to the new count instead of being stepped, which keeps the two counts in line.
		materialsBean.select_count = numberView.getNum();
		if (materialsBean.unit_price == -1) {
			materialsBean.null_amount_count = materialsBean.select_count;
		}
		int amount = getAmount();
		tv_total_amount.setText(amount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(amount));
	}

	@Override
	public void OnEditTextClick(NumberView numberView, int positon) {
		/**显示小键盘*/
		LogUtil.d("显示键盘");
		rl_keyboard_view.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取已选物料的总金额，有未定价的已选物料时返回-1
	 */
	private int getAmount() {

		// Sums select_count × unit_price over items with a positive count and stores each item's
		// product in its amount field. For example, counts 2 and 3 at prices 150 and 200 give 300
		// + 600 = 900. The first selected item that has unpriced units returns -1 at once, leaving
		// the amount fields of later items unchanged. Items with a count of 0 are skipped.
		int amount = 0;
		for (int i = 0; i < materiel_list.size(); i++) {
			Materials materialsBean = materiel_list.get(i);
			int select_count = materialsBean.select_count;
			if (select_count > 0) {

				if (materialsBean.null_amount_count > 0) {
					return -1;
				}
				materialsBean.amount = select_count * materialsBean.unit_price;
				amount += select_count * materialsBean.unit_price;
			}

		}
		return amount;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for a repeat count of 0 means only the first event of a held back key is
		// handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("materiel_list", materiel_list);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setData(HttpResult listBeen) {

		// On success this dismisses the dialog opened by showLoading and finishes with
		// RESULT_CANCELED and no list, unlike the back paths.
		mHintDialog.dismiss();
		MyToast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void showLoading() {
		// showLoadingDialog comes from the base class. mHintDialog is then shown, and setData or
		// onFailed dismisses it later.
		showLoadingDialog();
		mHintDialog.show();
	}

	@Override
	public void onFailed(String reason, int code) {
		mHintDialog.dismiss();
		// On failure the screen stays open with the list unchanged, so confirming again resends
		// it.
		MyToast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void cancelKey(EditText textView, int key_code) {
		LogUtil.d("隐藏键盘");
		textView.clearFocus();
		// Resets the adapter's focus marker to 0 along with clearing the field's focus, then hides
		// the keyboard container that OnEditTextClick showed.
		mAdapter.focusId = 0;
		rl_keyboard_view.setVisibility(View.GONE);
	}
}
