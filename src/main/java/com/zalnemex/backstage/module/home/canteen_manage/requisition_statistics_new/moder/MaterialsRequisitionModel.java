/*
 * Declares the requisition, delivery and materiel operations a model must offer; every method
 * returns void, so results reach the caller through the listener an implementation holds rather
 * than as return values.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;

import java.util.List;

/**
  * 功能介绍:统计类接口model
  */
public interface MaterialsRequisitionModel {

    /**
      * 功能介绍:请求物资申领订单列表逻辑
      */
    void getMaterialsRequisitionList(String start_date, String end_date, int type,int gid,int page,int psize);

    /**
      * 功能介绍:请求物资申领统计详情逻辑
      */
    void getMaterialsRequisitionDetails(int order_id);


    /**
      * 功能介绍:请求物资申领分发详情逻辑
      */
    void getMaterialsStatisticsDetails(int delivery_id);

    /**
      * 功能介绍:获取物资申领分类列表逻辑
      */
    void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed);




    /**
      * 功能介绍:请求物资申领统计记录列表
      */
    void getMaterialsRequisitionStatisticsList(int gid,String start_date, String end_date, int page, int psize);

    /**
     * The implementation turns each material's id, unit_price and select_count into one JSON array
     * sent with the order.
     */
    void createMaterialsRequisitionOrder(int type, List<Materials> materials, int house_id, int refer_id);

    void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials);

    void getTeamList(int gid);
}
