package com.zalnemex.backstage.module.home.msg.notice_detail.bean;

/**
 * Reply of the notice detail request: body.content is the notice's html.
 */
public class NoticeDetailBean {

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

        private String content;

        public String getContent() {
            return content;
        }
    }
}
