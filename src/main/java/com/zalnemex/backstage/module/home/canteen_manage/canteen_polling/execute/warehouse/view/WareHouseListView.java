/*
 * View contract for the warehouse list fragment; WareHouseListPresenter calls setData with the
 * loaded warehouses while the view is attached.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.WareHouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.IBaseView;

import java.util.List;

/**
 * 仓库的frgmentView
 */

public interface WareHouseListView extends IBaseView {

    void  setData(List<WareHouseBean> data);

}
