/*
 * Screen-side callbacks the presenter drives: setData shows the fetched body, saveSucceed and
 * saveFailed report the upload outcome, and the other states come from ParentView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;

/**
 * view接口
 */

public interface CanteenGradeView extends ParentView {
    void setData(CanteenGradeBean.BodyBean body);
    void saveSucceed();
    void saveFailed(String error);
}
