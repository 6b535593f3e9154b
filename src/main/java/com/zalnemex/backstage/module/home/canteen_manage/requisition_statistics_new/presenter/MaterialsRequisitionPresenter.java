/*
 * Declares the requests a requisition presenter accepts from its MaterialsRequisitionNewView:
 * listing, detail, statistics and category queries, a team lookup, and creating or modifying an
 * order. Every method returns void, so no result comes back to the caller. The implementation in
 * this document forwards each call to a model and hands the results to the attached view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;

import java.util.List;

public interface MaterialsRequisitionPresenter extends MyParentPresenter<MaterialsRequisitionNewView> {

    void getMaterialsRequisitionList(String start_date, String end_date, int type, int gid, int page, int psize);

    void getMaterialsRequisitionDetails(int order_id);

    void getMaterialsStatisticsDetails(int delivery_id);

    void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed);

    void getMaterialsRequisitionStatisticsList(int gid, String start_date
            , String end_date, int page, int psize);

    void createMaterialsRequisitionOrder(int type, List<Materials> materials, int house_id, int refer_id);

    void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials);

    void getTeamList(int gid);
}
