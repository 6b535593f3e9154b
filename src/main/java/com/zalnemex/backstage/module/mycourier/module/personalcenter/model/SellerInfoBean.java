/*
 * Serializable seller record for an order: a numeric seller id, the display name and an image path
 * string.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class SellerInfoBean implements Serializable {
    /**
     * seller : 0 seller_name : 商家名称 seller_img :
     * "/images/2f48acc6cc099fef3f32b85eb6212bc2.jpg"
     */

    public int seller;
    public String seller_name;
    public String seller_img;
}
