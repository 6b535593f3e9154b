/*
 * Declares a warehouse-list request by URL and gid, plus the listener that receives the parsed
 * list, a failure message and id, or a loading signal.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;

public interface CreateExWareHorseModel {
    void getWarehouseData(String url,int g_id);
    public interface CreateExWareHorseResultListener{
        void warehouseDataSuccess(WarehouseListMainBean bean);
        void onFailed(String msg, int id);
        void showLoading();
    }
}
