/*
 * View contract built on IBaseView that receives a warehouse list bean for display and the string
 * result returned after a commit.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view;

import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBaseView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;

public interface WareHoursingViewNew extends IBaseView{

	void setWarehouseData(WarehouseListMainBean data);
	void setCommitResult(String data);

}
