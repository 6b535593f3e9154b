/*
 * View contract extending ParentView with four callbacks that deliver results to a screen: a list
 * of TeamBean, a commit result message, a WarehouseListMainBean and a WareHouseInfo. Each payload
 * arrives as passed, and the implementer decides how to show it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;

import java.util.List;

public interface DirectDeliverWareHourseView extends ParentView {

    void setData(List<TeamBean> mDataList);

    void setCommitResult(String msg);

    void setWarehouseData(WarehouseListMainBean warehouseListMainBean);

    void warehouseInfoDataSuccess(WareHouseInfo wareHouseInfo);
}
