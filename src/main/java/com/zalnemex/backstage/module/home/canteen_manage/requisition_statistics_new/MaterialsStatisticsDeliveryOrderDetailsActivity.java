/*
 * Shows the details of one delivery order. onCreate reads the delivery id, group id and origin
 * index from the launching Intent, attaches a presenter and asks it for the details of that id.
 * The presenter answers through the view interface: showLoading, then setData with the fetched
 * bean, or onFailed with a reason. setData fills the header fields, keeps the bean for later
 * clicks and passes the material list to a child fragment.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsStatisticsDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;

public class MaterialsStatisticsDeliveryOrderDetailsActivity extends BaseFragmentActivity implements MaterialsRequisitionNewView<MaterialsStatisticsDetailsBean> {
	@InjectView(R.id.header_root)
	RelativeLayout header_root;
	@InjectView(R.id.tv_create_time)
	TextView tv_create_time;
	@InjectView(R.id.tv_total_amount)
	TextView tv_total_amount;
	@InjectView(R.id.tv_team)
	TextView tv_team;
	@InjectView(R.id.loadingview)
	AloadingView mLoadingView;
	/**
	 * These are Intent extras, and each one defaults to 0 when the launcher did not supply it. A
	 * delivery id of 0 is still sent to the presenter.
	 */
	private int mDeliveryId;
	private int mGroupId;
	private int mOriginIndex;

	/**
	 * Set by setData and null until the presenter delivers the details. The bt_modify branch of
	 * onClick reads it.
	 */
	private MaterialsStatisticsDetailsBean listBeen;

	private MaterialsRequisitionPresenterImpl mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_materials_requisition_statistics_details);
		// Must run after setRootView, so the views exist to be bound, and before any bound field
		// is used.
		ButterKnife.inject(this);
		HeaderHelper.setTitle(MaterialsStatisticsDeliveryOrderDetailsActivity.this, R.id.header_middle_title, "出库单详情");
		HeaderHelper.initMenu(MaterialsStatisticsDeliveryOrderDetailsActivity.this, R.id.header_left_iv, R.drawable.common_back_selector);
		ScrollView sv_root = (ScrollView) findViewById(R.id.sv_root);
		sv_root.smoothScrollTo(0,20);

		mOriginIndex = getIntent().getIntExtra("origin_index",0);
		mDeliveryId = getIntent().getIntExtra("delivery_id", 0);
		mGroupId = getIntent().getIntExtra("gid", 0);
		mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
		// The view is attached before the request is issued, so the presenter's callbacks have a
		// target.
		mPresenter.attachView(this);

		mPresenter.getMaterialsStatisticsDetails(mDeliveryId);
	}

	@OnClick(R.id.header_left_iv)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_left_iv:
				finish();
				break;
			case R.id.bt_modify:

				LogUtil.d("修改订单");
				Intent intentModify = new Intent(this, SelectRequisitionActivity.class);

				// Hands the loaded order's warehouse, house and material list to the selection
				// screen, along with fixed values for its remaining extras.
				intentModify.putExtra("warehouse_id", listBeen.warehouse_id);
				intentModify.putExtra("materiel_list", (ArrayList) listBeen.materiel_list);
				intentModify.putExtra("gid", mGroupId);
				intentModify.putExtra("house_id", listBeen.house_id);
				intentModify.putExtra("stock_count", -1);
				intentModify.putExtra("is_transform", 1);
				intentModify.putExtra("is_processed", -1);
				startActivity(intentModify);
				break;
			default:
				break;
		}
	}

	@Override
	public void setData(MaterialsStatisticsDetailsBean listBeen) {
		mLoadingView.showContent();

		this.listBeen = listBeen;
		tv_create_time.setText(listBeen.create_time);
		tv_team.setText(listBeen.team_name);

		// An amount of -1 marks an unknown total and is shown as "--" instead of being formatted.
		if (listBeen.amount == -1) {
			tv_total_amount.setText("--");
		} else {
			tv_total_amount.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(listBeen.amount));
		}
		//将Fragment 添加到 fragment_container 中

		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		MaterialsRequisitionDetailsFragment firstfragment = new MaterialsRequisitionDetailsFragment();
		// The fragment receives the material list, origin index and group id through its arguments
		// bundle. The list is cast to ArrayList so it can be stored as Serializable.
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", (ArrayList) MaterialsStatisticsDeliveryOrderDetailsActivity.this.listBeen.materiel_list);
		bundle.putInt("origin_index", mOriginIndex);
		bundle.putInt("gid",mGroupId);
		firstfragment.setArguments(bundle);

		transaction.add(R.id.fragment_container, firstfragment);
		// commitAllowingStateLoss lets the transaction go through even if the activity's state has
		// already been saved. This matters because the network callback can arrive after that
		// point.
		transaction.commitAllowingStateLoss();
	}


	@Override
	public void showLoading() {
		mLoadingView.showLoading();
	}

	@Override
	public void onFailed(String reason, int code) {
		// Shows the error state only while the loading view is still bound, since reset sets it to
		// null.
		if(mLoadingView != null){
			mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
		}
	}
}
