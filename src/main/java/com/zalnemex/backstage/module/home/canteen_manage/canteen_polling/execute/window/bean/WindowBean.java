/*
 * Holds the decoded reply listing the windows of a partition: code, msg and a list of windows with
 * an id, name, inspected flag and score, read through getters only.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean;

import java.util.List;

/**
 * 分区下的档口(窗口)列表的返回数据
 */
public class WindowBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"id":1,"name":"1号窗口","isInspected":0,"score":0}]
     */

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
        // 档口id
        private int id;
        private String name;
        // 1: 已检
        private int isInspected;
        /**
         * WindowAdapter shows this with 分 appended only when isInspected is 1 and the task's
         * evaluate type is MATE_FLAG.
         */
        private int score;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsInspected() {
            return isInspected;
        }

        public int getScore() {
            return score;
        }
    }
}
