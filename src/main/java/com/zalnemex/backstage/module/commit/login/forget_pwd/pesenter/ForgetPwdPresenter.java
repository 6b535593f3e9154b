/*
 * Presenter contract for the reset screen. The view calls sendCode first, then resetPwd with the
 * phone, the received code and the new password.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.commit.login.forget_pwd.view.ForgetPwdView;

public interface ForgetPwdPresenter extends ParentPresenter<ForgetPwdView> {

    void sendCode(String phone);

    void resetPwd(String phone,String pCode,String passWd);



}
