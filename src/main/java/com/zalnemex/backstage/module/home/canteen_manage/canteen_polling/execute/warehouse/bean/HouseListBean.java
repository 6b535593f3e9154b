/*
 * Holds the decoded reply listing the warehouses of one inspection task: code, msg and a list
 * whose entries pair a warehouse id and name with two counts, read through getters only.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean;

import java.util.List;

/**
 * 巡检任务下的仓库列表的返回数据
 */
public class HouseListBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"houseId":1,"name":"一号仓库","completeCount":0,"objectCount":4}]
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

    /**
     * One warehouse; the sample has houseId 1 with completeCount 0 of objectCount 4.
     */
    public static class BodyBean {
        // 仓库id
        private int houseId;
        private String name;
        // 已检查数量
        private int completeCount;
        // 检查表数量
        private int objectCount;

        public int getHouseId() {
            return houseId;
        }

        public String getName() {
            return name;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getObjectCount() {
            return objectCount;
        }
    }
}
