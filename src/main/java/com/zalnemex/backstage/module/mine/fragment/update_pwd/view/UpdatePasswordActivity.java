/*
 * Password change screen. The OK button reads three trimmed fields, validates them locally, checks
 * the network, and only then asks the presenter to submit. The presenter is created and attached
 * in onCreate and reports back through the UpdatePasswordView methods, which close the loading
 * dialog and show a toast; on success the screen also finishes. onDestroy detaches the presenter
 * so that later callbacks do not reach this activity.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.bean.ModefyPwdBean;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.presenter.UpdatePasswordPresenter;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.presenter.UpdatePasswordPresenterImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.utils.Utils;

/**
 * 修改密码页面
 */

public class UpdatePasswordActivity extends BaseFragmentActivity implements UpdatePasswordView {


    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.et_oldPwd)
    EditText mEtOldPwd;
    @InjectView(R.id.et_newPwd)
    EditText mEtNewPwd;
    @InjectView(R.id.et_newPwdAgain)
    EditText mEtNewPwdAgain;
    @InjectView(R.id.btn_ok)
    Button mBtnOk;
    private UpdatePasswordPresenter mUpdatePasswordPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.act_updatepassword);
        // Must come after setRootView so that the injected ids exist in the layout.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.updatePassword);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        mUpdatePasswordPresenter = new UpdatePasswordPresenterImpl(this);
        // Attaching also creates the model, so modifyPwd can be used only after this line.
        mUpdatePasswordPresenter.attachView(this);


    }

    @OnClick({R.id.header_left_iv, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.btn_ok:
                String oldPwd = mEtOldPwd.getText().toString().trim();
                String newPwd = mEtNewPwd.getText().toString().trim();
                String newPwdAgain = mEtNewPwdAgain.getText().toString().trim();
                boolean flag = flag(oldPwd, newPwd, newPwdAgain);
                if (flag) {
                    // Checked here so that an offline tap shows the message without calling the
                    // presenter; the model checks the network again.
                    if (!Utils.isNetworkAvailable(mContext)){
                        setNetError();
                        return;
                    }
                    mUpdatePasswordPresenter.modifyPwd(oldPwd, newPwd);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast and returning
     * false. Suppose Tools.checkString accepts the new value. Then old "abc123", new "abc123",
     * again "abc123" fails the same-as-old check. New "xyz789" against an again of "xyz788" fails
     * the final match check instead.
     */
    private boolean flag(String oldPwd, String newPwd, String newPwdAgain) {
        boolean flag = true;
        if (StringUtil.isEmpty(oldPwd)) {
            MyToast.makeText(this, "请输入原始密码").show();
            flag = false;
        } else if (StringUtil.isEmpty(newPwd)) {
            MyToast.makeText(this, "请输入新密码").show();
            flag = false;
        } else if (!Tools.checkString(newPwd)) {
            MyToast.makeText(this, "密码为6-20位数字或字母").show();
            flag = false;
        } else if (StringUtil.isEmpty(newPwdAgain)) {
            MyToast.makeText(this, "请再次输入新密码").show();
            flag = false;
        } else if (oldPwd.equals(newPwd)) {
            MyToast.makeText(this, "请不要使用与旧密码相同的密码").show();
            flag = false;
        } else if (!newPwd.equals(newPwdAgain)) {
            MyToast.makeText(this, "新密码不一致").show();
            flag = false;
        }
        return flag;
    }

    @Override
    public void startActivity_(ModefyPwdBean modefyPwdBean) {
        // The loading dialog is closed before finish so it does not outlive the screen.
        cancelDialog();
        finish();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext,"修改成功").show();
            }
        });

    }

    @Override
    public void setLoading() {
        showLoadingDialog();
    }

    @Override
    public void setEmptyView(String emptyView) {

    }

    @Override
    public void setNetError() {
        cancelDialog();
        MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
    }

    @Override
    public void setFailView(String failView) {

    }

    @Override
    public void requestError(String error) {
        cancelDialog();
        MyToast.makeText(mContext,error).show();
    }

    @Override
    public void setError(final String error) {
        // Posted to the UI thread so this method can be called from a worker thread; the dialog is
        // closed inside the runnable for the same reason.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelDialog();
                MyToast.makeText(getApplicationContext(),error).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter's null checks drop model callbacks that arrive after this
        // point; cancelDialog then closes any loading dialog still showing.
        mUpdatePasswordPresenter.detachView();
        cancelDialog();
    }
}
