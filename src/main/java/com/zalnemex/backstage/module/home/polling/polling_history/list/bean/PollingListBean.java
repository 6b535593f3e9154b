/*
 * Carries the reply of the inspection history request: code and msg give the outcome, and
 * body.list holds one record per inspected area with its task, building, status, time range,
 * score, photo and progress counts. The classes expose getters only, so they are filled when the
 * reply is parsed and are read-only afterwards. The field names match the keys of the sample reply
 * below.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.bean;

import java.util.List;

/**
 * 巡检历史任务列表的返回数据
 */
public class PollingListBean {

    /**
     * code : 0
     * msg : 成功
     * body : {"list":[{"id":1,"taskId":1,"projectName":"","buildingId":1,"buildingName":"","status":5,"statusDesc":"","startTime":"","endTime":"","objectType":1,"evaluateType":1,"isComplete":1,"score":90,"img":"","completeCount":0,"totalCount":0}]}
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
     * Wraps the list in an object, as in the sample, so callers go through getBody and then
     * getList.
     */
    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Has the same fields as PollingBean's AreaInfoBean except projectId, so a history record
         * does not carry the project id that the undone list gives.
         */
        public static class ListBean {
            private int id;
            private int taskId;
            private String projectName;
            private int buildingId;
            private String buildingName;
            /**
             * status is the numeric state and statusDesc its display text as sent; the sample uses
             * 5.
             */
            private int status;
            private String statusDesc;
            private String startTime;
            private String endTime;
            private int objectType;
            private int evaluateType;
            /**
             * isComplete, like the other int flags here, holds 1 in the sample reply, and score
             * there is 90.
             */
            private int isComplete;
            private int score;
            private String img;
            /**
             * completeCount and totalCount give progress as two counts, for example 3 and 10 when
             * three of ten are done; both are 0 in the sample.
             */
            private int completeCount;
            private int totalCount;

            public int getId() {
                return id;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getBuildingId() {
                return buildingId;
            }

            public String getBuildingName() {
                return buildingName;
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

            public int getIsComplete() {
                return isComplete;
            }

            public int getScore() {
                return score;
            }

            public String getImg() {
                return img;
            }

            public int getCompleteCount() {
                return completeCount;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
