/*
 * Serializable express record: the order id, plus the delivery way and pickup flag as raw int
 * codes.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    /**
     * order_id : 25 delivery_way : 0 is_pickup : 0
     */
    public int order_id;
    public int delivery_way;
    public int is_pickup;
}
