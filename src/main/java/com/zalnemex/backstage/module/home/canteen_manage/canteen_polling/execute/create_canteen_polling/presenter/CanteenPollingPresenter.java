/*
 * Defines the presenter for issuing an inspection task. It attaches a CanteenPollingView through
 * MyParentPresenter and exposes the same four operations as the model, so the view starts each
 * request through it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view.CanteenPollingView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;

public interface CanteenPollingPresenter extends MyParentPresenter<CanteenPollingView> {
    /**
     * 获取巡检项列表
     */
    void getCanteenPollingItemList(int gid, int page, int psize);

    /**
     * 获取巡检指标列表
     */
    void getCanteenPollingIndexList(String campus_id, int page, int sise);

    /**
     * 获取巡检明细
     */
    void getPollingItemDetails(String url, int project_id);

    /**
     * 下达巡检任务
     */
    void createPollingTask(String url, int gid, int project_id, String start_time, String end_time);


}
