/*
 * Holds the decoded task-list reply nested three deep: code and msg at the top, body wrapping a
 * single list, and each ListBean describing one task with its id, status, time window, object and
 * evaluate types and progress counts. Only getters exist, so whatever fills the object writes the
 * private fields directly.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean;

import java.util.List;

/**
 * 食堂巡检任务列表的返回数据
 */
public class CanteenTaskBean {

    /**
     * code : 0
     * msg : 成功
     * body : {"list":[{"id":1,"projectName":"","status":2,"statusDesc":"","startTime":"","endTime":"","objectType":1,"evaluateType":1,"completeCount":0,"objectCount":3}]}
     */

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

    /**
     * The rows sit one level lower than in the partition and warehouse replies, so a reader goes
     * through getBody().getList(); either step returns null when nothing filled it.
     */
    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            // 任务id
            private int id;
            private String projectName;
            /**
             * In the sample status is 2 and statusDesc is empty.
             */
            private int status;
            private String statusDesc;
            /**
             * Both times stay strings exactly as received; nothing here parses them.
             */
            private String startTime;
            private String endTime;
            // 1:仓库 2:食堂 3:窗口
            private int objectType;
            private int evaluateType;
            /**
             * The sample task has completeCount 0 of objectCount 3.
             */
            private int completeCount;
            private int objectCount;

            public int getId() {
                return id;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getObjectType() {
                return objectType;
            }

            public int getEvaluateType() {
                return evaluateType;
            }

            public int getCompleteCount() {
                return completeCount;
            }

            public int getObjectCount() {
                return objectCount;
            }
        }
    }
}
