/*
 * Bridges LoginView and LoginModel. It forwards login requests to the model and, acting as the
 * model's listener, passes success and error back to the view while one is attached.
 */
package com.zalnemex.backstage.module.commit.login.login_.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;
import com.zalnemex.backstage.module.commit.login.login_.model.LoginModel;
import com.zalnemex.backstage.module.commit.login.login_.model.LoginModelImpl;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginView;

public class LoginPresenterImpl implements LoginPresenter, LoginModel.LoginListener {
    private LoginView mView;
    private LoginModel mLoginModel;
    private Context mContext;

    public LoginPresenterImpl(Context context) {
        mContext = context;
    }

    /**
     * attachView must run first because the model is created there; before that this field is
     * null.
     */
    @Override
    public void login(String phone, String pwd) {
        mLoginModel.login(phone, pwd, this);
    }

    @Override
    public void attachView(LoginView view) {
        this.mView = view;
        // The model is bound to this presenter as its listener, so results come back to succeed
        // and error.
        mLoginModel = new LoginModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null)
            mView = null;
    }

    @Override
    public void succeed(UserBeanNew body) {
        // After detachView the result is dropped, so a late reply never reaches a destroyed
        // activity.
        if (mView != null)
            mView.startActivity_(body);
    }

    @Override
    public void error(String msg) {
        if (mView != null)
            mView.error(msg);
    }
}
