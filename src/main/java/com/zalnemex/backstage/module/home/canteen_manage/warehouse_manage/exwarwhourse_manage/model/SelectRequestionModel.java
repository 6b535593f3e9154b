/*
 * Declares a requisition request taking gid, request_uid and two more ints, with a listener that
 * receives a list of BuyerRequestBean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestBean;

import java.util.List;

public interface SelectRequestionModel {
    void getBuyerRequestionData(int gid, int request_uid, int pNum, int page_size);
    interface SelectRequestionListener extends ParentListener{
        void success(List<BuyerRequestBean> list);
    }
}
