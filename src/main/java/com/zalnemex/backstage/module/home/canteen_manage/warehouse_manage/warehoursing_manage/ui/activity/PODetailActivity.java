/*
 * Shows the details of one order whose id is read from the intent. onCreate hides three rows not
 * used on this screen, builds a WarehoursingDetailPresenterimpl with this activity attached as its
 * view, and requests the order by id. The WareHoursingView callbacks setLoading, setEmptyView and
 * setData each post their work to the UI thread, so they may be called from any thread. setData
 * fills the header fields, totals the materiel lines and gives them to
 * WarehoursingDetailListInfoAdapter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WarehoursingDetailListInfoAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.WarehoursingDetailPresenterimpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.List;

public class PODetailActivity extends BaseFragmentActivity implements WareHoursingView<PODetailBean> {

	@InjectView(R.id.tv_type)
	TextView tvType;
	@InjectView(R.id.tv_batch_num)
	TextView tvBatchNum;
	@InjectView(R.id.tv_num)
	TextView tvNum;
	@InjectView(R.id.tv_name)
	TextView tvName;
	@InjectView(R.id.tv_person)
	TextView tvPerson;
	@InjectView(R.id.tv_money)
	TextView tvMoney;
	@InjectView(R.id.tv_contact)
	TextView tvContact;
	@InjectView(R.id.tv_remart)
	TextView tvRemart;
	@InjectView(R.id.tv_depart)
	TextView tvDepart;
	@InjectView(R.id.tv_make_list_person)
	TextView tvMakeListPerson;
	@InjectView(R.id.tv_make_list_time)
	TextView tvMakeListTime;
	@InjectView(R.id.lv_goods_info)
	ListView lvGoodsInfo;
	@InjectView(R.id.sv_detail)
	ScrollView svDetail;
	@InjectView(R.id.ll_type)
	LinearLayout llType;
	@InjectView(R.id.ll_batch_num)
	LinearLayout llBatchNum;
	@InjectView(R.id.ll_dapart)
	LinearLayout llDapart;
	@InjectView(R.id.tv_end_total)
	TextView tvEndTotal;
	@InjectView(R.id.loadingView)
	AloadingView loadingView;
	@InjectView(R.id.tv_total_name)
	TextView tvTotalName;

	private int page, pSize;
	private WarehoursingDetailPresenterimpl managePresenterimpl;

	private String order_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_ware_hoursing_detail);
		ButterKnife.inject(this);
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.po_info);
		llBatchNum.setVisibility(View.GONE);
		llType.setVisibility(View.GONE);
		llDapart.setVisibility(View.GONE);
		tvTotalName.setText(getResources().getString(R.string.po_total));

		// The launching intent must carry extras. When SELECT_PO is non-empty it must be a decimal
		// integer string, since Integer.valueOf below throws NumberFormatException otherwise.
		order_id = getIntent().getExtras().getString("SELECT_PO");

		managePresenterimpl = new WarehoursingDetailPresenterimpl(this);
		managePresenterimpl.attachView(this);
		// With no id, no request is sent and only a toast is shown; the loading view is left in
		// whatever state the layout gave it.
		if (TextUtils.isEmpty(order_id)) {
			MyToast.makeText(mContext, "请检查网络连接", 500).show();
		} else {
			// The order id is passed as an int; the three leading constants are the same on every
			// call from here.
			managePresenterimpl.getPODetailData(0, 1, 1, Integer.valueOf(order_id));
		}
		svDetail.smoothScrollTo(0, 20);
	}

	@OnClick({R.id.header_left_iv, R.id.header_right_tv})
	public void onClick(View view) {
		// Only the back arrow acts, closing the screen; header_right_tv is bound to this method
		// too but falls to the default branch.
		switch (view.getId()) {
			case R.id.header_left_iv:
				finish();
				break;
			default:
				break;

		}
	}

	@Override
	public void setData(PODetailBean dataList) {
		// Copied into a final local so the anonymous Runnable can capture it.
		final PODetailBean finalDataList = dataList;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// showContent runs even when the bean is null, so a null result shows the layout's
				// initial text instead of the empty state.
				loadingView.showContent();
				if (finalDataList != null) {
					// Each header field falls back to fixed placeholder text when its value is
					// empty; contact and phone below are joined with a space without that check.
					tvNum.setText(TextUtils.isEmpty(finalDataList.getOrder_no()) ? "未知" : finalDataList.getOrder_no());
					tvPerson.setText(TextUtils.isEmpty(finalDataList.getSupplier_name())
							? "未知" : finalDataList.getSupplier_name());
					tvContact.setText(finalDataList.getContract() + " " +finalDataList.getPhone());
					tvMoney.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(finalDataList.getAmount())));
					// Only the warehouse name decides the fallback; when it is present, the house
					// name is put in front of it unchecked.
					tvName.setText(TextUtils.isEmpty(finalDataList.getWarehouse_name())
							? "未知" : finalDataList.getHouse_name() + " " + finalDataList.getWarehouse_name());
					tvRemart.setText(TextUtils.isEmpty(finalDataList.getRemark()) ? "无" : finalDataList.getRemark());
					tvMakeListPerson.setText(TextUtils.isEmpty(finalDataList.getCreate_user_name())
							? "未知" : finalDataList.getCreate_user_name());
					tvMakeListTime.setText(TextUtils.isEmpty(finalDataList.getCreate_time()) ? "" : finalDataList.getCreate_time());
					// The total is rebuilt from the lines, not taken from getAmount. Each line
					// first copies reference_price into entry_price and entry_count into
					// entry_num, and these copied values are also what the adapter receives. For
					// example, lines of 250×4 and 100×3 give 1000 + 300 = 1300, which goes through
					// the same format_fen_as_yuan_two_decimal call as the amount.
					int total = 0;
					List<MaterielListBean> materielList = finalDataList.getMateriel_list();
						for (MaterielListBean temp : materielList) {
							temp.setEntry_price(temp.getReference_price());
							temp.setEntry_num(temp.getEntry_count());
							total += temp.getEntry_price()*temp.getEntry_num();
						}
					tvEndTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
					// A new adapter is set on every setData call and replaces any earlier list.
					lvGoodsInfo.setAdapter(new WarehoursingDetailListInfoAdapter(mContext, materielList, false, false));
				}
			}
		});
	}

	@Override
	public void setData(int code, PODetailBean dataList) {

	}

	/**
	 * The message argument is ignored; only the empty state is shown.
	 */
	@Override
	public void setEmptyView(String emptyView) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.showEmpty();
			}
		});
	}

	@Override
	public void setLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.showLoading();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After super.onDestroy, this nulls the bound view fields through
		// PODetailActivity$$ViewInjector.reset.
		ButterKnife.reset(this);
	}
}
