/*
 * Declares the two purchase-order requests, the paged list and the single-order detail, and the
 * listener through which an implementation reports their results alongside the ParentListener
 * callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;

import java.util.List;

public interface SelectPOListAndDetailModel {
    void getPODetailData(int campus_id, int page, int psize, int order_id);
    /**
     * privider_id is a String, while the other ids are ints.
     */
    void getPOListData(int campus_id, int page, int psize, int app_id, int g_id, String privider_id);
    interface PODataListener extends ParentListener{
        void getPOListDataSuccess(List<POListBean.ListBean> list);
        void getPODetailDataSuccess(PODetailBean data);
    }
}
