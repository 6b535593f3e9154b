/*
 * Holds a parsed response as getters only: a status code, a message and a body that is a JSON
 * array, which maps straight to a list of BodyBean entries with ids, name, inspection flag, score
 * and counts.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean;

import java.util.List;

/**
 * 巡检任务下的食堂(餐厅)列表的返回数据
 */
public class CanteenListBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"id":1,"canteenId":1,"name":"一食堂","isInspected":0,"score":0,"completeCount":0,"objectCount":5}]
     */

    private int code;
    private String msg;
    /**
     * No default is set here, so the list stays null unless the parser fills it; check it before
     * iterating.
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
        // 巡检对象id
        private int id;
        // 餐厅(仓库)id
        private int canteenId;
        private String name;
        // 1: 已检
        private int isInspected;
        private int score;
        /**
         * completeCount and objectCount are kept as sent; this class does no arithmetic on them.
         */
        private int completeCount;
        private int objectCount;

        public int getId() {
            return id;
        }

        public int getCanteenId() {
            return canteenId;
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

        public int getCompleteCount() {
            return completeCount;
        }

        public int getObjectCount() {
            return objectCount;
        }
    }
}
