/*
 * Screen for setting a new password. onCreate sets the layout, binds the views and sets up the
 * header, then creates the presenter and attaches itself. The confirm button validates both fields
 * and hands a matching password to the presenter. The presenter's callbacks come back through
 * startActivity_ on success or error on failure.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.login.safety_account.presenter.SafetyAccountPresenter;
import com.zalnemex.backstage.module.commit.login.safety_account.presenter.SafetyAccountPresenterImpl;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.Tools;

/**
 * 
 * @ClassName: SafetyAccountActivity
 * @Description: 安全中心：修改密码
 */

public class SafetyAccountActivity extends BaseFragmentActivity implements
		SafetyAccountView {

	@InjectView(R.id.header_left_iv)
	ImageView mHeaderLeftIv;
	@InjectView(R.id.header_middle_title)
	TextView mHeaderMiddleTitle;
	@InjectView(R.id.password)
	EditText mPassword;
	@InjectView(R.id.password_again)
	EditText mPasswordAgain;
	@InjectView(R.id.btn_sure)
	Button mBtnSure;

	private SafetyAccountPresenter mSafetyAccountPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_safety_account);
		// Binding must follow setRootView, because the views it looks up come from that layout.
		ButterKnife.inject(this);
		HeaderHelper.setTitle(this, R.id.header_middle_title,
				R.string.title_activity_safety_account);
		HeaderHelper.initMenu(this, R.id.header_left_iv,
				R.drawable.common_back_selector);
		mSafetyAccountPresenter = new SafetyAccountPresenterImpl(this);
		mSafetyAccountPresenter.attachView(this);
	}


	@OnClick({ R.id.btn_sure, R.id.header_left_iv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left_iv:
			finish();
			break;
		case R.id.btn_sure:
			// Both entries are trimmed, so surrounding spaces neither make a field non-empty nor
			// cause a mismatch: "abc123 " and " abc123" compare equal.
			String pwd = mPassword.getText().toString().trim();
			String pwdAgain = mPasswordAgain.getText().toString().trim();
			// Checks run in order and stop at the first failure: empty password, empty
			// confirmation, Tools.checkString on either entry, then equality. Only when all pass
			// is the request sent.
			if (StringUtil.isEmpty(pwd)) {
				MyToast.makeText(this, "密码不能为空").show();
			} else if (StringUtil.isEmpty(pwdAgain)) {
				MyToast.makeText(this, "确认密码不能为空").show();
			} else if (!Tools.checkString(pwd) || !Tools.checkString(pwdAgain)) {
				MyToast.makeText(this, "密码为6-20位数字或字母").show();
			} else if (!pwd.equals(pwdAgain)) {
				MyToast.makeText(this, "新密码不一致").show();
			} else {

				mSafetyAccountPresenter.updatePwd(pwd);
			}
			break;
		}
	}
	
	@Override
	public void startActivity_() {
		// finish runs before startActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities above
		// an existing MainActivity in the task, so the user lands on it.
		finish();
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(getApplicationContext(), MainActivity.class);
		startActivity(intent);
	}

	@Override
	public void error(final String err) {
		Log.e(TAG, "err==" + err);
		// runOnUiThread runs the toast at once on the UI thread and posts it otherwise, so error
		// can be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	@Override
	public void jumpToLogin() {

	}

	@Override
	public void setLoading() {

	}

}
