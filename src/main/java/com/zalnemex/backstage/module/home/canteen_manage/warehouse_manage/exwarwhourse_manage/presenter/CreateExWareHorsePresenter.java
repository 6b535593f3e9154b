/*
 * Presenter contract tied to CreateExWareHourseView that adds one request, getWarehouseData,
 * taking a session id and a campus id; attach and detach come from the generic parent presenter
 * type.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.CreateExWareHourseView;

public interface CreateExWareHorsePresenter extends MyParentPresenter<CreateExWareHourseView> {
    /**
     * Returns nothing, so implementations report the outcome through listener callbacks rather
     * than a return value.
     */
    void getWarehouseData(String sessionId, int campus_id);
}
