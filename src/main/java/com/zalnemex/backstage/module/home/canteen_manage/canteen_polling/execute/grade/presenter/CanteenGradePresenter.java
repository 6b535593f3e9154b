/*
 * Presenter contract for the grading screen: a view attached through ParentPresenter receives the
 * results of getData and uploadData, which take the same ids as the model's methods.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view.CanteenGradeView;

import java.util.List;

/**
 * presenter接口
 */

public interface CanteenGradePresenter extends ParentPresenter<CanteenGradeView> {
    void getData(int gid, int task_id, int object_id);

    void uploadData(int gid, int task_id, int object_id, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen);
}
