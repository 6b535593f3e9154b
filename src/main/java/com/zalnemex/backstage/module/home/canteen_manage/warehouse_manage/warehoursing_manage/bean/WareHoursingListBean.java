/*
 * Maps one page of the entry order list to nested beans: BodyBean holds the rows, and each
 * ListBean is a read-only row that Gson fills by JSON key.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import java.util.List;

/**
 * Answer of warehouse/entry/list: one page of entry orders (进仓单) under "list". Gson fills the
 * fields by JSON key.
 */
public class WareHoursingListBean {

    public static class BodyBean {

        /**
         * Null when the reply has no list key, and empty when it has an empty array.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry order row.
         */
        public static class ListBean {
            /**
             * A missing key leaves id at 0, the int default.
             */
            private int id;
            /**
             * 进仓批号
             */
            private String batch_no;
            private String create_time;
            /**
             * 进仓类别说明
             */
            private String type_desc;
            /**
             * 采购单号
             */
            private String purchase_no;
            private String house_name;
            private String warehouse_name;
            private String supplier_name;
            /**
             * 金额，单位分
             */
            private int amount;

            public int getId() {
                return id;
            }

            public String getBatch_no() {
                return batch_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType_desc() {
                return type_desc;
            }

            public String getPurchase_no() {
                return purchase_no;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            /**
             * Raw fen count, so 980 stands for 9.80 yuan; a missing key reads as 0.
             */
            public int getAmount() {
                return amount;
            }
        }
    }
}
