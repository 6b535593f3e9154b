/*
 * Presenter contract over WareHoursingView with one request taking campus_id, g_id, p and
 * page_size, forwarded to a model by implementations.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface EXWarehourseDetailPresenter extends ParentPresenter<WareHoursingView> {
    void getEXWareHouseDetailData( int campus_id,int g_id,int p,int page_size);
}
