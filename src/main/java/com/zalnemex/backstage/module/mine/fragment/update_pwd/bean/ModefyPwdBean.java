/*
 * Holds only the reply's code and message, read through getters; there is no body.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.bean;

/**
 * 修改密码的返回：code 为 0 表示修改成功，否则 msg 为原因
 */
public class ModefyPwdBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
