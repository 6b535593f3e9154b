/*
 * Serializable search result that pairs an order, with its id and pickuped flag, with a list of
 * trace entries, each holding an accept time, station and remark.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpressSearchInfo implements Serializable {
    public Order order;
    public ArrayList<Trarce> tarce_list;

    public static class Order implements Serializable {
        public int id;
        public boolean pickuped;
    }

    public static class Trarce implements Serializable {
        public String accept_time;
        public String accept_station;
        public String remark;
    }
}
