/*
 * Screen contract for the allocation list: setData receives an InventoryAllocationListBean, and
 * loading and failure come from IBaseView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean.InventoryAllocationListBean;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBaseView;

/**
 * 库存调拨列表view
 */

public interface InventoryAllovationListView extends IBaseView {
    void setData(InventoryAllocationListBean listBeen);
}
