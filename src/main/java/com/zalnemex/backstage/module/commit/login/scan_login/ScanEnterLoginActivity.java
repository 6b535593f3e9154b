/*
 * Confirmation page for logging in with a scanned code. onCreate reads the uri and code extras,
 * builds the request URL from them and attaches itself to a ScanLoginPresenterImpl. Tapping OK
 * passes the URL and code to the presenter. The result either opens ScanLoginSucceedActivity or
 * shows the failure message.
 */
package com.zalnemex.backstage.module.commit.login.scan_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.login.scan_login.presenter.ScanLoginPresenter;
import com.zalnemex.backstage.module.commit.login.scan_login.presenter.ScanLoginPresenterImpl;
import com.zalnemex.backstage.module.commit.login.scan_login.view.ScanLoginView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 
 * @ClassName: ScanEnterLoginActivity
 * @Description: 确认扫描登录页面
 */

public class ScanEnterLoginActivity extends BaseFragmentActivity implements ScanLoginView {

	@InjectView(R.id.bt_ok)
	Button bt_ok;
	@InjectView(R.id.tv_cancel)
	TextView tv_cancel;
	private ScanLoginPresenter mScanLoginPresenter;
	private String mUrl;
	private String mCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_scan_enter);
		ButterKnife.inject(this);
		HeaderHelper.setTitle(this, R.id.header_middle_title, "扫描登录");
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		mScanLoginPresenter = new ScanLoginPresenterImpl(mContext);
		mScanLoginPresenter.attachView(this);
		String uri = getIntent().getStringExtra("uri");
		mCode = getIntent().getStringExtra("code");
		// The uri extra is appended to the base with no separator, so whoever starts this page
		// must supply it with its own leading slash.
		mUrl = "https://api.campus.example/corbie" + uri;
	}

	@OnClick({ R.id.header_left_iv, R.id.bt_ok, R.id.tv_cancel})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left_iv:
			finish();
			break;
		case R.id.bt_ok:
			mScanLoginPresenter.sanLogin(mUrl, mCode);
			break;
		case R.id.tv_cancel:
			finish();
			break;
		}
	}

	@Override
	public void onScanLoginSucceed(String msg) {
		// The success page opens before finish, so Back from it skips this confirmation page.
		startActivity(new Intent(ScanEnterLoginActivity.this, ScanLoginSucceedActivity.class));
		finish();
	}

	@Override
	public void onScanLoginFailed(String msg, int code) {
		// Only the message is shown; the failure code is not used here.
		MyToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLoading() {

	}
}
