package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import java.util.List;

/**
 * Answer of purchase/supplier/list: one page of purchase suppliers under "list".
 */
public class PurchasePrividerListBean {

    public static class BodyBean {

        private List<SupplierListBean> list;

        public List<SupplierListBean> getList() {
            return list;
        }
    }
}
