/*
 * Declares the network side of the password reset flow: sending a verification code and resetting
 * the password. Results are reported through the nested listener interface, not through return
 * values.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.model;

import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.ForgetPwdBean;
import com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter.ForgetPwdPresenter;

public interface ForgetPwdModel {

    void sendCode(String phone, ForgetPwdListener listener);

    void updatePwd(String phone, String pcode, String passwd,ForgetPwdPresenter listener);

    interface ForgetPwdListener{

        void error(String message);

        void onLoading();

        void onSucceed_sendCode();

        void onSucceed_updatePwd(ForgetPwdBean forgetPwdBean);

        void sendCode_error(String msg);

    }

}
