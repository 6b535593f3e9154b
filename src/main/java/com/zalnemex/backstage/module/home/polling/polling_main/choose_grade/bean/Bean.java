/*
 * Reply with only code and msg, parsed for requests whose success needs no data back.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean;

/**
 * 只有code和msg的通用返回数据(上传评分、上传照片等)
 */
public class Bean {

    /**
     * code : 0
     * msg : 成功
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
