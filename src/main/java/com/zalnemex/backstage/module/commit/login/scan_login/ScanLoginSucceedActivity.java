/*
 * Page shown after a scan login succeeds: it sets its layout and header, binds the back icon
 * through ButterKnife, and closes when that icon is tapped.
 */
package com.zalnemex.backstage.module.commit.login.scan_login;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 
 * @ClassName: ScanLoginSucceedActivity
 * @Description: 扫描登录成功页面
 */

public class ScanLoginSucceedActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_scan_succeed);
		// Needed even without fields, because the back icon's click handler is attached by this
		// binding.
		ButterKnife.inject(this);
		HeaderHelper.setTitle(this, R.id.header_middle_title, "登录成功");
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
	}

	@OnClick({ R.id.header_left_iv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left_iv:
			finish();
			break;
		}
	}
}
