/*
 * Declares the purchasing screen's presenter contract: a view attached through the parent
 * presenter type, plus two requests, a paged purchase list for a group and one order's details.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.view.PurchasingManagerView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;

public interface PurchasingManagerPresenter extends MyParentPresenter<PurchasingManagerView> {
    /**
     *获取采购列表
     */
    void getPurchasingList(int gid,int page);

    /**
     *获取采购单详情
     */
    void getPurchasingDetails(int order_id);
}
