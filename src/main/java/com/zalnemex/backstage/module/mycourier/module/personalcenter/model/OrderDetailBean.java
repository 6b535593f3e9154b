/*
 * Carries the detail of one order: its identifiers, a numeric status with display text, money
 * amounts, payment and delivery codes, and nested seller, coupon, address, district and goods
 * beans. It has no behavior besides toString. Every field is public and is set from outside, with
 * key names as in the sample in the class comment.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import com.zalnemex.backstage.module.mycourier.module.common.model.AddressInfoNew;
import com.zalnemex.backstage.module.mycourier.module.common.model.DistrictInfoBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * "id": "39", "seller_info": {}, "order_num": "729831480991438",
     * "status": 10, "status_desc": "未付款", "item_list": [],
     * "parent_id": "0", "district_id": "1", "uid": "236", "amount":
     * 29900, "freight": 0, "payment": 1, "delivery_way": 1,
     * "coupon_info": {}, "coupon_amount": 0, "point_amount": 0,
     * "balance_amount": 0, "payable_amount": 29900, "is_paid": 1,
     * "is_valid": 1, "ticket_state": 0, "remark": "", "finish_time": 0,
     * "arriving_time": 0, "address_info": {}, "create_time": 1480991438,
     * "payment_desc": "微信"
     */

    public String id;
    public SellerInfoBean seller_info;
    public String order_num;
    /**
     * status_desc holds the display text sent alongside this numeric code, as in the sample's 10
     * with its own description.
     */
    public int status;
    public String status_desc;
    public String parent_id;
    public String district_id;
    public String uid;
    /**
     * amount, freight and the *_amount fields are long integers; in the sample, amount and
     * payable_amount are both 29900, with zero coupon, point and balance amounts.
     */
    public long amount;
    public long freight;
    public int payment;
    public int delivery_way;
    public CouponInfoBean coupon_info;
    public long coupon_amount;
    public long point_amount;
    public long balance_amount;
    public long payable_amount;
    /**
     * is_paid, is_valid and ticket_state are int flags, as in the sample's 1, 1 and 0.
     */
    public int is_paid;
    public int is_valid;
    public int ticket_state;
    public String remark;
    /**
     * finish_time, arriving_time and create_time are Strings although the sample sends numbers;
     * when read by Gson, a number such as 1480991438 arrives here as the text "1480991438".
     */
    public String finish_time;
    public String arriving_time;
    public AddressInfoNew address_info;
    public String create_time;
    public String payment_desc;
    public DistrictInfoBean district_info;
    //出站时间
    public String out_time;
    /**
     * The goods in the order; toString prints this list under the label zone_list.
     */
    public List<GoodsInfo> item_list;
    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "id='" + id + '\'' +
                ", seller_info=" + seller_info +
                ", order_num='" + order_num + '\'' +
                ", status=" + status +
                ", status_desc='" + status_desc + '\'' +
                ", zone_list=" + item_list +
                ", parent_id='" + parent_id + '\'' +
                ", district_id='" + district_id + '\'' +
                ", uid='" + uid + '\'' +
                ", amount=" + amount +
                ", freight=" + freight +
                ", payment=" + payment +
                ", delivery_way=" + delivery_way +
                ", coupon_info=" + coupon_info +
                ", coupon_amount=" + coupon_amount +
                ", point_amount=" + point_amount +
                ", balance_amount=" + balance_amount +
                ", payable_amount=" + payable_amount +
                ", is_paid=" + is_paid +
                ", is_valid=" + is_valid +
                ", ticket_state=" + ticket_state +
                ", remark='" + remark + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", arriving_time='" + arriving_time + '\'' +
                ", address_info=" + address_info +
                ", create_time='" + create_time + '\'' +
                ", payment_desc='" + payment_desc + '\'' +
                '}';
    }
}
