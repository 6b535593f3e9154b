package com.zalnemex.backstage.module.home.home.bean;

import java.util.List;

/**
 * The home index reply: the apps the user may open.
 */
public class HomeBean {
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        public List<AppBean> app_list;
    }
}
