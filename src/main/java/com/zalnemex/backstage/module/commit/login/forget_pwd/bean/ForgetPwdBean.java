package com.zalnemex.backstage.module.commit.login.forget_pwd.bean;

/**
 * Reply of the reset-password request: code 0 means the password was reset, otherwise msg says why.
 */
public class ForgetPwdBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
