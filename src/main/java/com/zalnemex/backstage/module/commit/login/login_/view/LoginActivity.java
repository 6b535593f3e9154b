/*
 * Runs the phone-and-password login screen. onCreate sets the layout, binds the views, creates the
 * presenter and attaches itself; this must happen before any click, since the presenter builds its
 * model on attach. A login click validates the input locally and then asks the presenter to log
 * in. The presenter answers through startActivity_ or error, which pick the next screen or show
 * the message. onDestroy detaches, and the back key needs two presses within two seconds to exit.
 */
package com.zalnemex.backstage.module.commit.login.login_.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.MySharedPreferences;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.commit.login.forget_pwd.view.ForgetPwdActivity;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;
import com.zalnemex.backstage.module.commit.login.login_.presenter.LoginPresenter;
import com.zalnemex.backstage.module.commit.login.login_.presenter.LoginPresenterImpl;
import com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mycourier.utils.NetUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.Tools;

public class LoginActivity extends BaseFragmentActivity implements LoginView {
    @InjectView(R.id.phone_num)
    EditText mPhoneNum;
    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.forget_pwd)
    TextView mForgetPwd;
    @InjectView(R.id.login_)
    Button mLogin;
    private long mExitTime;
    private MySharedPreferences mMySharedPreferences;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the four views in it.
        setRootView(R.layout.activity_login);
        ButterKnife.inject(this);

        mMySharedPreferences = new MySharedPreferences(this);
        mSharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        mLoginPresenter = new LoginPresenterImpl(this);
        // Attaching creates the LoginModelImpl bound to the presenter; a login click before this
        // would have no model to call.
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.forget_pwd, R.id.login_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login_:
                // Text is taken as entered, without trimming, so leading or trailing spaces reach
                // validation.
                String phoneNum = mPhoneNum.getText().toString();
                String passwd = mPassword.getText().toString();
                login(phoneNum, passwd);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: empty phone,
     * phone format, empty password, password format via Tools.checkString, then device
     * connectivity. For example, an empty phone with an empty password shows only the phone
     * message.
     */
    private void login(String phoneNum, String passwd) {
        boolean loginAble = true;
        if (StringUtil.isEmpty(phoneNum)) {
            MyToast.makeText(this, getResources().getString(R.string.phone_is_not_null)).show();
            loginAble = false;
        } else {
            if (!StringUtil.isPhone(phoneNum)) {
                MyToast.makeText(this, getResources().getString(R.string.phone_format_fail)).show();
                loginAble = false;
            } else {
                if (StringUtil.isEmpty(passwd)) {
                    MyToast.makeText(this, getResources().getString(R.string.pwd_is_not_null)).show();
                    loginAble = false;
                } else {
                    if (!Tools.checkString(passwd)) {
                        MyToast.makeText(this, "密码格式输入不正确").show();
                        loginAble = false;
                    } else {
                        if (!NetUtil.isNetworkConnected(this)) {
                            MyToast.makeText(this, getResources().getString(R.string.network_conn_fail_please_try_again)).show();
                            loginAble = false;
                        }
                    }
                }
            }
        }
        if (loginAble) {
            // Even after validation passes, Constant.ishasNet must be true; otherwise setNetError
            // shows the refresh toast and no request is sent.
            if (Constant.ishasNet) {
                mLoginPresenter.login(phoneNum, passwd);
            } else {
                setNetError();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops the view reference, so a reply arriving after destruction is ignored.
        mLoginPresenter.detachView();
    }

    @Override
    public void setLoading() {
        super.setLoading();
        showLoadingDialog();
    }

    @Override
    public void setNetError() {
        // Dismisses any loading dialog before the superclass handling and the refresh toast.
        cancelDialog();
        super.setNetError();
        MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
    }

    @Override
    public void startActivity_(UserBeanNew body) {
        cancelDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        // 0 opens the account-safety screen and keeps this one on the back stack. Any other value
        // finishes this screen before opening the main screen.
        if (body.is_modify_pwd == 0) {
            startActivity(new Intent(this, SafetyAccountActivity.class));
        }else {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }

    }

    @Override
    public void error(final String msg) {
        // The toast is posted with runOnUiThread, so this method can be called from a thread other
        // than the UI thread.
        cancelDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the hint. Example: a press at
            // time t shows the toast and stores t; another press at t+1500 ms exits; a press at
            // t+2500 ms shows the hint again and stores the new time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // Also pops the other activities held by the application's activity manager,
                // passing null as the one to keep.
                MyApplication application = (MyApplication) getApplication();
                application.getActivityManager().popAllActivityExceptOne(null);
            }
            // Back is always consumed here, so the superclass never handles it; other keys fall
            // through to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
