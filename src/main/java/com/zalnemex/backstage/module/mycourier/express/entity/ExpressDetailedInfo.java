/*
 * Serializable parcel record that DueinAdapter renders as one list row and passes whole as the
 * "bill" Intent extra. Numeric fields here are ints or floats. Charge, address and express company
 * data use the nested classes of ExpressDetaileds, while courier, batch and extra data use classes
 * nested in this one.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;

public class ExpressDetailedInfo implements Serializable {

    public int count;
    public String exp_code;
    public String out_time;
    public String open_code;
    public int retrieve_way;
    public String proxy_sms;
    public float pay_side;
    public String serial_num;
    public int status;
    public int pickup_way;
    public int storage_pid;
    public int is_signed;
    public String consignee_phone;
    public int tranship_uid;
    public int inventory_flag;
    public int id;
    public String in_time;
    public int tariff_id;
    /**
     * DueinAdapter compares this with Constans storage values to decide whether the delivery block
     * shows.
     */
    public int storage_type;
    public int storage_id;
    public String note;


    public ExpressDetaileds.ChargeInfo charge_info;
    /**
     * Must be non-null for DueinAdapter, which reads its addr and its coordinates.
     */
    public ExpressDetaileds.AddrInfo addr_info;
    public ExpressDetaileds.ExpressInfo express_info;
    public CourierInfo courier_info;
    public BatchInfo batch_info;
    public String pickup_image_url;
    public int is_paid;
    public ExtraInfo extra_info;
    public int order_type;
    public String reverse_expcode;
    public int tranship_uspace;

    public class CourierInfo implements Serializable {
        public int role_mask;
        public String card_code2;
        public String avatar;
        public String card_code;
        public String phone;
        public int id;
        public String name;
        public String garden;
        public int status;
        public int gender;
        public String nick;
    }

    public class ExtraInfo implements Serializable {
        public String price_rule;
        public String share_url;
    }

    public class BatchInfo implements Serializable{

    }

}
