/*
 * Callbacks that the add-allocation presenter invokes on its screen: submit success, modify
 * success or failure, and warehouse-data success or failure. Submit failures use the inherited
 * onFailed.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBaseView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;

/**
 * 调拨申请view
 */

public interface AddAllocationApplyView extends IBaseView {
    void onSubmitOrderSuccess();

    void onModifyAllocationOrderSuccess();

    void onModifyAllocationOrderFailed(String message, int state);

    void onWarehouseDataSuccess(WareHouseInfo listBeen);

    void onWarehouseDataFailed(String message, int state);
}
