/*
 * Declares a detail request taking three int ids, and a listener that extends ParentListener with
 * a success callback carrying the parsed detail bean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWareHourseListDetailBean;

public interface EXWareHourseDetailModel {
    void getWareHouseEXListInfoData(int campus_id,int gid,int warehourse_type);
    interface EXWareHourseListDetailListener extends ParentListener{
        void success(EXWareHourseListDetailBean bean);
    }
}
