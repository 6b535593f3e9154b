/*
 * Declares the requests of one model: a warehouse list and warehouse info by URL and gid, a team
 * list, a paged campus list, and a multipart commit of a direct delivery with a File. All results
 * come back through a single SelectResultListener, so that one listener has to handle every
 * success callback below as well as the ParentListener ones.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;

import java.io.File;
import java.util.List;

public interface SelectMaterailGroupModel {
    void getWarehouseData(String url, int gid);

    void getCampusListData(int campus, int pNum, int pSize);

    void getAllData(int campus, int pNum, int pSize);

    /**
     * The text arguments after purchase_uid may be empty, and materiel_list carries the whole item
     * list as one string.
     */
    void commitDirectDeliverWareHourseData(int gid, int entry_warehouse_id, int type, int warehouse_id, int team_id,
                                           int supplier_id, int purchase_uid, String purchase_phone,
                                           String apply_no, String remark, String materiel_list, File sign);

    void getWarehouseInfoData(String url,int g_id);

    interface SelectResultListener extends ParentListener {
        void WarehouseDataSuccess(WarehouseListMainBean bean);

        void success(List<TeamBean> bean);

        void commitResult(String result);

        void warehouseInfoDataSuccess(WareHouseInfo info);
    }
}
