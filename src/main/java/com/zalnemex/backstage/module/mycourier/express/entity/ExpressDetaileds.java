/*
 * Serializable list response holding a count and an order_list of ExpressDetailedInfo, plus the
 * charge, express company and address types those records reference.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpressDetaileds implements Serializable {

    public int count;
    public ArrayList<ExpressDetailedInfo> order_list;

    public class ChargeInfo implements Serializable {
        public String free_deadline;
        public String free_hours_left;
        public int reason;
        public boolean packup_aviliable;
        public float balance;
        /**
         * DueinAdapter hides the overtime notice when this value is exactly 0.
         */
        public float settle_amount;
        public String title;
    }

    public class ExpressInfo implements Serializable {
        public int id;
        public String img;
        public String name;
    }

    public class AddrInfo implements Serializable {

        public String type;
        public String secure_radius;
        public String longitude;
        /**
         * Kept as strings; DueinAdapter shows the position button only when both latitude and
         * longitude differ from "".
         */
        public String latitude;
        public String desc;
        public String code;
        public String addr;
        public String name;

    }
}
