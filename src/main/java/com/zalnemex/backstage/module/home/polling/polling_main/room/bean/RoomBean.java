/*
 * Carries the room list of one floor: body is a plain array with one entry per room, giving its
 * exemption flag, completion, score and photo flag.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.bean;

import java.util.List;

/**
 * 楼层宿舍列表的返回数据
 */
public class RoomBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"id":1,"name":"101","isExempt":0,"isComplete":0,"score":0,"hasImg":0}]
     */

    private int code;
    private String msg;
    /**
     * With a JSON array body, getBody returns the rooms directly, with no list wrapper.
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
        // 0: 不免检   1： 免检
        private int isExempt;
        /**
         * isComplete and hasImg are 0/1 flags in the sample reply; score is 0 there, where
         * isComplete is also 0.
         */
        private int isComplete;
        private int score;
        private int hasImg;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsExempt() {
            return isExempt;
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
    }
}
