/*
 * Declares the requests for the warehouse-entry list and the purchase-order list, with a separate
 * listener for each result. Despite the name of getPODetailData, its listener's successPO receives
 * a list of POListBean entries.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListBean;

import java.util.List;

public interface WareHoursingManageModel {
    void getWareHoursingManageData(int campus_id, int pageNum, int pageSize, int gid);
    void getPODetailData(int campus_id, int page, int psize, int app_id, int g_id);
    interface WareHoursingManageListener extends ParentListener {
        void success(WareHoursingListBean.BodyBean data);
    }
    interface POListListener extends ParentListener{
        void successPO(List<POListBean.ListBean> data);
    }
}
