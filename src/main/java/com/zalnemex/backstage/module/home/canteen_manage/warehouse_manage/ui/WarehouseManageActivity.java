/*
 * Shows a header and two rows that open WarehoursingManagentActivity and
 * EXWarehourseManageActivity, without extras. All three clickable views share onClick, which
 * dispatches on the view id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.EXWarehourseManageActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class WarehouseManageActivity extends BaseFragmentActivity {

	@InjectView(R.id.tv_put_in_warehourse_manage)
	LinearLayout tvPutInWarehourseManage;
	@InjectView(R.id.tv_out_warehourse_manage)
	LinearLayout tvOutWarehourseManage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_warehouse_manage);
		ButterKnife.inject(this);
		// The title is fixed from resources; no Intent extras are read here.
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_warehose_manage);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

	}


	/**
	 * Each id here is also bound in inject, which passes the tapped view so getId picks the
	 * branch; an id that is not in either list never reaches this method.
	 */
	@OnClick({R.id.header_left_iv, R.id.tv_out_warehourse_manage, R.id.tv_put_in_warehourse_manage})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_left_iv:
				finish();
				break;

			case R.id.tv_out_warehourse_manage://出库管理
				// Started without group_list or group_default_name, unlike the submenu screens
				// that open this activity.
				startActivity(new Intent(mContext, EXWarehourseManageActivity.class));
				break;

			case R.id.tv_put_in_warehourse_manage://入库管理
				startActivity(new Intent(mContext, WarehoursingManagentActivity.class));
				break;
		}
	}

}
