/*
 * Holds one decoded reply listing the partitions of a canteen: a status code, a message and a list
 * of partitions, each with an id, a name and two counts. With getters only, whatever fills it
 * writes the private fields directly.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean;

import java.util.List;

/**
 * 餐厅分区列表的返回数据
 */
public class PartionBean {

    /**
     * code : 0
     * msg : 成功
     * body : [{"partitionId":1,"name":"一楼","completeCount":0,"objectCount":6}]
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
        // 分区id
        private int partitionId;
        private String name;
        /**
         * In the sample reply completeCount is 0 of objectCount 6.
         */
        private int completeCount;
        private int objectCount;

        public int getPartitionId() {
            return partitionId;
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
