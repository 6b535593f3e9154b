/*
 * Presenter contract for the login screen: attach a LoginView, then call login with the entered
 * phone and password.
 */
package com.zalnemex.backstage.module.commit.login.login_.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginView;

public interface LoginPresenter extends ParentPresenter<LoginView> {

    public void login(String phone, String pwd);
}
