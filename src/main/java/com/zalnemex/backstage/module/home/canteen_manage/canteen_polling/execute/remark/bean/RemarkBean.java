/*
 * Holds a decoded remark reply whose body is one plain string; with only getters, whatever fills
 * it writes the private fields directly.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.bean;

/**
 * 任务备注的返回数据,body即备注内容
 */
public class RemarkBean {

    /**
     * code : 0
     * msg : 成功
     * body : 备注
     */

    private int code;
    private String msg;
    private String body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBody() {
        return body;
    }
}
