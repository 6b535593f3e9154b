/*
 * Carries the floor list of an apartment building: body is a plain array with one entry per floor,
 * giving its completion, score, photo flag and room progress.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.bean;

import java.util.List;

/**
 * 公寓楼楼层列表的返回数据
 */
public class FloorBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"id":1,"name":"1层","isComplete":0,"score":0,"hasImg":0,"complete_count":0,"total_count":10}]
     */

    private int code;
    private String msg;
    /**
     * body is a JSON array here, not an object with a list field as in PollingBean.
     */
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
        private int id;
        private String name;
        private int isComplete;
        private int score;
        /**
         * hasImg is a 0/1 flag in the sample, telling whether the floor has a photo.
         */
        private int hasImg;
        /**
         * The counts keep the underscore keys of the sample reply, unlike the camelCase counts in
         * PollingBean; the sample floor has 0 of 10 done.
         */
        private int complete_count;
        private int total_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public int getScore() {
            return score;
        }

        public int getHasImg() {
            return hasImg;
        }

        public int getComplete_count() {
            return complete_count;
        }

        public int getTotal_count() {
            return total_count;
        }
    }
}
