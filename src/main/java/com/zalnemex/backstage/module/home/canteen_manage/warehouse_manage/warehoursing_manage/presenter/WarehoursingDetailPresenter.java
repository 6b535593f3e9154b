/*
 * Contract for two paged detail queries shown in a WareHoursingView: one by app_id, g_id and
 * NumId, the other by gid and a String wareHourseId.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface WarehoursingDetailPresenter extends ParentPresenter<WareHoursingView> {
    void getPODetailData(int app_id, int g_id, int NumId, int page);

    void getWareHousingDetailData(int gid, int p, int page, String wareHourseId);
}
