/*
 * Callback contract through which a caller hands a WarehouseListMainBean to the implementing view,
 * adding one method to those inherited from MyParentView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MyParentView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;

public interface CreateExWareHourseView extends MyParentView{

    void setWarehouseData(WarehouseListMainBean warehouseListMainBean);
}
