/*
 * Hosts the forgotten-password screen: the user enters a phone number, asks for a verification
 * code, then types the code and a new password twice. Clicks are checked locally and, when valid,
 * passed to the presenter created and attached in onCreate. The presenter reports back through the
 * ForgetPwdView methods. A CountDownTimer locks the code button for 60 seconds after each request
 * and is cancelled when sending fails or the activity is destroyed. Callbacks that touch widgets
 * use runOnUiThread because they may arrive off the main thread.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.ForgetPwdBean;
import com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter.ForgetPwdPresenter;
import com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter.ForgetPwdPresenterImpl;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;

public class ForgetPwdActivity extends BaseFragmentActivity implements ForgetPwdView {

    @InjectView(R.id.phone_num)
    EditText mPhoneNum; //手机号

    @InjectView(R.id.security_code)
    Button mSecurityCode; //发送验证码按钮

    @InjectView(R.id.input_security_code)
    EditText mInputSecurityCode; //  验证码填入框

    @InjectView(R.id.password)
    EditText mPassword; //  密码

    @InjectView(R.id.password_again)
    EditText mPasswordAgain; // 再次输入密码

    @InjectView(R.id.btn_sure)
    Button mBtnSure; // 确定 忘记密码

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;


    private long millisInFuture = 60000;  // 60秒倒计时

    private long countDownInterval = 1000; //  间隔时间1秒

    private TimeCount mTimeCount;

    private ForgetPwdPresenter mForgetPwdPresenter;

    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_forget_pwd);
        // Must follow setRootView, because the injected views are looked up in the layout set
        // there.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_forget_pwd);
        HeaderHelper.initMenu(this,R.id.header_left_iv,R.drawable.common_back_selector);

        // The presenter builds its model in attachView, so attaching here is needed before any
        // click reaches it.
        mForgetPwdPresenter = new ForgetPwdPresenterImpl(this);
        mForgetPwdPresenter.attachView(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from updating the button after the activity is gone. The timer
        // is null if no code was ever requested.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.security_code, R.id.btn_sure,R.id.header_left_iv})
    public void onClick(View view) {

        // All four fields are read and trimmed on every click, even for the back icon, so leading
        // or trailing spaces never reach the server.
        String phone = mPhoneNum.getText().toString().trim();
        String pcode = mInputSecurityCode.getText().toString().trim();
        String passwd = mPassword.getText().toString().trim();
        String passwd_again = mPasswordAgain.getText().toString().trim();
        switch (view.getId()) {

            case R.id.header_left_iv:

                ForgetPwdActivity.this.finish();

                break;

            case R.id.security_code:   //获取验证码

                if (StringUtil.isEmpty(phone)) {
                    MyToast.makeText(getApplicationContext(), "手机号码不能为空").show();
                } else if (!StringUtil.isPhone(phone)) {
                    MyToast.makeText(getApplicationContext(), "手机号码格式不正确").show();
                } else {

                    // The countdown starts right away without waiting for the server;
                    // sendCodeError undoes it if sending fails.
                    mForgetPwdPresenter.sendCode(phone);

                    getTimerCount(millisInFuture, countDownInterval);

                }

                break;

            case R.id.btn_sure:   //   忘记密码界面，确定按钮

                // Checks run in order and only the first failure is toasted. For example, a valid
                // phone with an empty code shows the empty-code message and never checks the
                // passwords.
                if (StringUtil.isEmpty(phone)) {

                    MyToast.makeText(getApplicationContext(), "手机号码不能为空").show();

                } else if (!StringUtil.isPhone(phone)) {

                    MyToast.makeText(getApplicationContext(), "手机号码格式不正确").show();

                } else if (StringUtil.isEmpty(pcode)) {

                    MyToast.makeText(getApplicationContext(), "验证码不能为空").show();
                } else if (StringUtil.isEmpty(passwd)) {

                    MyToast.makeText(getApplicationContext(), "原始密码不能为空").show();

                } else if (!Tools.checkString(passwd)) {

                    MyToast.makeText(getApplicationContext(), "密码长度6～20位之间").show();

                } else if (StringUtil.isEmpty(passwd_again)) {

                    MyToast.makeText(getApplicationContext(), "确认密码不能为空").show();

                } else if (!passwd.equals(passwd_again)) {

                    MyToast.makeText(getApplicationContext(), "两次输入密码不一致").show();

                } else {

                    // Only passwd is sent; passwd_again is used solely for the equality check.
                    mForgetPwdPresenter.resetPwd(phone, pcode, passwd);

                }

                break;
            default:
                break;
        }

    }


    @Override
    public void startActivity_(ForgetPwdBean forgetPwdBean) {

        // Runs on the thread that delivered the result; only the toast is posted to the UI thread.
        Log.e(TAG,"code=="+forgetPwdBean.getCode()+",msg=="+forgetPwdBean.getMsg());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext,"修改成功").show();
            }
        });

        // Finishes this screen before opening login, so pressing back on the login screen does not
        // return here.
        finish();
        startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));

    }

    @Override
    public void error(final String error) {

        LogUtil.e("error=="+error);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getApplicationContext(),error,Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Required through ParentView; navigation after success happens in startActivity_ instead.
     */
    @Override
    public void jumpToLogin() {

    }

    /**
     * Called from the presenter's onLoading before the code request is sent. The body is empty, so
     * no progress is shown.
     */
    @Override
    public void setLoading() {

      //TODO 显示转圈控件

    }

    /**
     * @param millisInFuture    整体时间  60秒
     * @param countDownInterval 每一步   1秒
     */

    private void getTimerCount(long millisInFuture, long countDownInterval) {

        // Each request creates a new timer and keeps it in mTimeCount so onDestroy and
        // sendCodeError can cancel it.
        mTimeCount = new TimeCount(millisInFuture, countDownInterval);
        mTimeCount.start();

    }

    @Override
    public void sendCodeError(final String error) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // cancel does not trigger onFinish, so the button is made clickable and relabelled
                // here by hand.
                mTimeCount.cancel();
                mSecurityCode.setClickable(true);
                mSecurityCode.setText("获取验证码");
                MyToast.makeText(mContext,error).show();

            }
        });


    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Re-enables the code button once the full 60 seconds have passed.
            mSecurityCode.setClickable(true);
            mSecurityCode.setText("获取验证码");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 45,300 ms left the button shows 45. The button
            // stays unclickable for the whole countdown.
            mSecurityCode.setClickable(false);
            mSecurityCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }


}
