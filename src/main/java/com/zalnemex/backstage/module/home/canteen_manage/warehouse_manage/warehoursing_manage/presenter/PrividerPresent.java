/*
 * Contract for three Privider queries that feed a WareHoursingView: one paged by type, one paged
 * with a filter, and a filtered list with an is_pay_back flag and a sort_by key.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface PrividerPresent extends ParentPresenter<WareHoursingView> {
    void getPrividerData(int type_id, int page, int count);

    void getSelectPrividers(int type_id, int page_index, int page_size, String filter);

    void getBuyPrividerData(int p, int page_index, int page_size, String filter, boolean is_pay_back, String sort_by);
}
