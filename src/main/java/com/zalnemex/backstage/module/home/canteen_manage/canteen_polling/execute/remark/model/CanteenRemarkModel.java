package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;

/**
 * Loads and saves the remark of a single task.
 */
public interface CanteenRemarkModel {

    void getData(int task_id);

    /**
     * 提交数据
     *
     * @param task_id "int", //  是		任务ID
     * @param remark "string"    //否		备注
     */
    void submitData(int task_id, String remark);

    /**
     * succeed and failed answer submitData. getSucceed and getDataFailed answer getData.
     */
    interface Listener extends ParentListener {
        //提交数据成功
        void succeed(String msg);

        //提交数据失败
        void failed(String msg);

        //获取数据成功
        void getSucceed(String msg);

        //获取数据失败
        void getDataFailed(String msg);
    }
}
