/*
 * Serializable page of requisition orders: a count plus a list of MaterialsRequisitionOrderBean.
 * Each order holds id, apply_date and create_time as strings, a numeric status with its display
 * text status_desc, and int count and amount.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialsRequisitionBean implements Serializable {


    /**
     * count : 1
     * list : [{"id":1,"apply_date":"2016-01-09","status":1,"status_desc":"已通过","create_time":"2016-01-20","count":3,"amount":200}]
     */

    public int count;
    public List<MaterialsRequisitionOrderBean> list;

    /**
     * Because the class is static nested, instances need no enclosing MaterialsRequisitionBean and
     * can be built and serialized on their own.
     */
    public static class MaterialsRequisitionOrderBean implements Serializable{
        /**
         * id : 1
         * apply_date : 2016-01-09
         * status : 1
         * status_desc : 已通过
         * create_time : 2016-01-20
         * count : 3
         * amount : 200
         */

        public int id;
        public String apply_date;
        public int status;
        public String status_desc;
        public String create_time;
        public int count;
        public int amount;

        /**
         * The printed label reads MaterialsRequisitionBean, so log lines for a single order carry
         * the outer class name.
         */
        @Override
        public String toString() {
            return "MaterialsRequisitionBean{" +
                    "id=" + id +
                    ", apply_date='" + apply_date + '\'' +
                    ", status=" + status +
                    ", status_desc='" + status_desc + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", count=" + count +
                    ", amount=" + amount +
                    '}';
        }
    }
}
