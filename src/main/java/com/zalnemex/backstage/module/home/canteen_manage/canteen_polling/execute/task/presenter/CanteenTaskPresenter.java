/*
 * Contract for the canteen patrol task screen's presenter: it loads one page of tasks for a group
 * and state, and marks a single task finished.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskView;

public interface CanteenTaskPresenter extends ParentPresenter<CanteenTaskView>{
    void getData(int gid, int state, int page, int psize);

    /**
     * 完成巡查任务
     */
    void updateFinish(int task_id);
}
