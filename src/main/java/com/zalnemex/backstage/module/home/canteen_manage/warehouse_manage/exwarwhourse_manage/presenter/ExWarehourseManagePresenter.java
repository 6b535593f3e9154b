/*
 * Presenter contract over WareHoursingView that requests list data by campus_id, t and a start and
 * end time given as ints.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface ExWarehourseManagePresenter extends ParentPresenter<WareHoursingView> {
    void getEXWareHourseData(int campus_id, int t, int start_time, int end_time);
}
