/*
 * Callbacks a view implements to receive a list of canteen task entries and to hear whether an
 * update succeeded or failed, each with a message.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;

import java.util.List;

public interface CanteenTaskView extends ParentView {
    void setData(List<CanteenTaskBean.BodyBean.ListBean> noDataBean);

    void updateSucceed(String message);

    void updateFailed(String message);
}
