/*
 * Holds the header of one entry order plus its materiel rows, as read-only fields that Gson sets
 * by JSON key; there are no setters, so the screen only shows what the server sent.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import java.util.List;

/**
 * Answer of the entry order detail request. Gson fills the fields by JSON key.
 */
public class WareHourseEntryDetailBean {

    /**
     * A key absent from the reply leaves its String or list field null and amount at 0, so display
     * code sees null rather than an empty string.
     */
    public static class BodyBean {
        /**
         * 进仓批号
         */
        private String batch_no;
        private String supplier_name;
        private String type_desc;
        /**
         * 采购单号
         */
        private String purchase_no;
        /**
         * 归属部门
         */
        private String pur_org_name;
        /**
         * 采购员
         */
        private String purchase_uname;
        private String phone;
        /**
         * 金额，单位分
         */
        private int amount;
        private String house_name;
        private String warehouse_name;
        private String remark;
        /**
         * 制单人
         */
        private String create_uname;
        private String create_time;
        /**
         * Each element is one MaterielListBean row of the order, in the order the reply lists
         * them.
         */
        private List<MaterielListBean> materiel_list;

        public String getBatch_no() {
            return batch_no;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getType_desc() {
            return type_desc;
        }

        public String getPurchase_no() {
            return purchase_no;
        }

        public String getPur_org_name() {
            return pur_org_name;
        }

        public String getPurchase_uname() {
            return purchase_uname;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the raw fen count; for example 12345 is 123.45 yuan, so showing it as yuan means
         * dividing by 100.
         */
        public int getAmount() {
            return amount;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_uname() {
            return create_uname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<MaterielListBean> getMateriel_list() {
            return materiel_list;
        }
    }
}
