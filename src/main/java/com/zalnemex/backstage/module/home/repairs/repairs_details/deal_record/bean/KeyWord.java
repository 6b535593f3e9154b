/*
 * Holds the reply that lists completion reasons: code and msg give the outcome, and body is a
 * plain array of reasons, each an empty BodyBean.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.List;

/**
 * 文件描述：冰雹配置完成原因（snap/setting/reason_list）  body 即原因列表
 */
public class KeyWord {

    private int code;
    private String msg;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
    }
}
