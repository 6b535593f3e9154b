package com.zalnemex.backstage.getui.bean;

/**
 * Reply of the order state request made for a pushed message: body.state is the order's state.
 */
public class GetuiStatusBean {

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

        private int state;

        public int getState() {
            return state;
        }
    }
}
