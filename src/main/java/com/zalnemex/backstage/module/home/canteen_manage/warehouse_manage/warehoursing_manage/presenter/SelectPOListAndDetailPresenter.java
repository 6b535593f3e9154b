/*
 * Contract for fetching a paged, filtered PO list and the paged detail of one purchase_id for a
 * POInfoView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.POInfoView;

public interface SelectPOListAndDetailPresenter extends ParentPresenter<POInfoView> {

    void getPODetailData(int purchase_id, int page_index, int page_size, int is_display_add_warehouse);

    void getPOListData(int is_employee, int is_display_only_progress, int supplier_id, int page_index, int page_size, String filter);

}
