/*
 * Callbacks the presenter uses to update the reset screen: success with the server reply, general
 * errors, code-sending errors and the loading state.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.ForgetPwdBean;

public interface ForgetPwdView extends ParentView {

    void startActivity_(ForgetPwdBean forgetPwdBean);

    void error(String message);

    void sendCodeError(String error);

    @Override
    void setLoading();

}
