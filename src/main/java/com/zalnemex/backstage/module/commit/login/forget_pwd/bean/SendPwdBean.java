package com.zalnemex.backstage.module.commit.login.forget_pwd.bean;

/**
 * Reply of the send-code request: code 0 means the code was sent, otherwise msg says why.
 */
public class SendPwdBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
