package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.view.CanteenRemarkView;

/**
 * Links the remark screen to its model. getData loads a task's remark, and submitData saves it.
 */
public interface CanteenRemarkPresenter extends ParentPresenter<CanteenRemarkView> {

    void getData(int taskId);
    /** 提交数据
     * @param task_id   "int",  //  是		任务ID
     * @param remark      "string"    //否		备注
    */
    void submitData(int task_id, String remark);
}
