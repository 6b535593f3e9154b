/*
 * Contract for loading one page of canteen inspection tasks and marking a task finished. Its
 * listener receives the list or an update message on success, or an error message on failure.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;

import java.util.List;

public interface CanteenTaskModel {
    void getData(int gid, int state, int page, int pageSize);

    void updateFinish(int taskId);

    interface CanteenPollingListener extends ParentListener {

        void succeed(List<CanteenTaskBean.BodyBean.ListBean> listBeen);

        void requestError(String msg);

        void updateSucceed(String msg);

        void updateFailed(String msg);
    }
}
