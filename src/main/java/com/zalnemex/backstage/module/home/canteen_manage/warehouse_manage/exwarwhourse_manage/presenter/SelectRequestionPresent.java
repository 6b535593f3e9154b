/*
 * Presenter contract over WareHoursingView declaring getBuyerRequestionData, which takes
 * campus_id, t, start_time and end_time as ints.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface SelectRequestionPresent extends ParentPresenter<WareHoursingView> {
    void getBuyerRequestionData(int campus_id,int t,int start_time,int end_time);
}
