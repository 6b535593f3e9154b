/*
 * Declares two requests: a paged purchase-order list and one order's detail.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.moder;

public interface PurchasingManagerModel {
    /**
     * 获取采购单列表
     */
    public void getPurchasingList(int gid, int page);

    /**
     * 采购单详情
     */
    public void getPurchasingDetails(int order_id);


}
