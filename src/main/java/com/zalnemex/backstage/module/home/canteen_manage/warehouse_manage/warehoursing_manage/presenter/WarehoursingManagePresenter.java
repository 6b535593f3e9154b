/*
 * Declares the two paged requests that a warehousing list screen issues through a presenter bound
 * to a WareHoursingView; results come back through that view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface WarehoursingManagePresenter extends ParentPresenter<WareHoursingView> {
    void getWareHousingManageData(int gid, int page, int psize, int g_id);

    void getPODetailData(int gid, int page, int psize, int app_id, int g_id);
}
