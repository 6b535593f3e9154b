/*
 * Declares the two requests behind a warehouse-entry detail view: the entry's own detail and a
 * purchase order's detail. Each reports through its own listener type, so the two results reach
 * separate success callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHourseEntryDetailBean;

public interface WareHoursingDetailModel {
    /**
     * entry_id is a String while order_id below is an int.
     */
    void getWareHousingListInfoData(int campus_id, int pageNum, int pageSize, String entry_id);
    void getPODetailData(int campus_id, int page, int psize, int order_id);
    interface WareHoursingListDetailListener extends ParentListener{
        void success(WareHourseEntryDetailBean.BodyBean data);
    }
    interface PODetailListener extends ParentListener{
        void successPO(PODetailBean data);
    }
}
