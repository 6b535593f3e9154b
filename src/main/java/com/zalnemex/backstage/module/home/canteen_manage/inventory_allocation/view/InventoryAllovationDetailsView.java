/*
 * Screen contract for allocation details: setData receives the loaded
 * MaterialsRequisitionDetailsBean, and the loading and failure states come from IBaseView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBaseView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;

/**
 *  调拨详情view
 */

public interface InventoryAllovationDetailsView extends IBaseView {
    void setData(MaterialsRequisitionDetailsBean listBeen);
}
