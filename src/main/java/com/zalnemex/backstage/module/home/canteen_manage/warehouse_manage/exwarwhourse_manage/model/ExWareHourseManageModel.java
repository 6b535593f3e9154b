/*
 * Declares a paged delivery-list request with four int arguments, and two listeners built on
 * ParentListener: one receives list items, the other a list of PODetailBean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWarehourseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;

import java.util.List;

public interface ExWareHourseManageModel {
    void getExWareHourseManageData(int campus_id, int page_num, int pSize, int warehourse_type);

    interface EXWareHourseManageListener extends ParentListener {
        void success(List<EXWarehourseListBean.ListBean> list);
    }

    /**
     * A separate listener whose successPO takes a list of PODetailBean instead of delivery list
     * items.
     */
    public interface POListListener extends ParentListener {
        void successPO(List<PODetailBean> list);
    }
}
