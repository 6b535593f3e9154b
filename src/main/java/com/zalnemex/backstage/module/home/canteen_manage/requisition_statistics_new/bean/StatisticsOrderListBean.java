/*
 * Serializable statistics page with count and amount totals. Each row in list is a
 * StatisticsOrderBean holding an id, delivery_num, amount and a delivery_date string.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;
import java.util.List;

public class StatisticsOrderListBean implements Serializable {


    /**
     * id : 10
     * delivery_num : 321321
     * amount : 1
     */

    public int count;
    public int amount;
    public List<StatisticsOrderBean> list;

    public static class StatisticsOrderBean implements Serializable {
        public int id;
        public int delivery_num;
        public int amount;
        public String delivery_date;
    }
}
