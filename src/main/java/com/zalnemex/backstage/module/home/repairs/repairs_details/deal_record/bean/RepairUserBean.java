/*
 * Wraps a reply as a code, a message and a body that is a list of entries rather than a single
 * object. Only getters are provided.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.List;

/**
 * 文件描述：可转单用户列表  body 即用户（或部门）列表
 */
public class RepairUserBean {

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
