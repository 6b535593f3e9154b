/*
 * Plain serializable coupon record with an id, a display name and an integer amount.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class CouponInfoBean implements Serializable {
    /**
     * "id": , "name": "红包名称", "amount": 50 // 金额，单位：分
     */

    public String id;
    public String name;
    public long amount;
}
