/*
 * Model contract for the canteen grading screen: getData fetches one inspection object's detail
 * and uploadData saves its scored results, both keyed by the same gid, task_id and object_id.
 * Outcomes arrive asynchronously through CanteenGradeListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;

import java.util.List;

/**
 * model层的接口
 */

public interface CanteenGradeModel {

    void getData(int gid, int task_id, int object_id);

    /**
     * listBeen holds the per-item results to save; each item carries its own id, score and
     * remarks.
     */
    void uploadData(int gid, int task_id, int object_id, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen);
    /**
     * Adds fetch and upload outcomes to the callbacks inherited from ParentListener, such as
     * showLoading and showNetError.
     */
    interface CanteenGradeListener extends ParentListener {
        /**
         * 请求成功并得到数据
         */
        void success(CanteenGradeBean.BodyBean body);

        /**
         * 请求失败
         */
        void requestError(String error);

        /**
         * 上传成功
         */
        void uploadSucceed();

        /**
         * 上传失败
         * @param error
         */
        void uploadFail(String error);
    }
}
