/*
 * A serializable address record with contact details, district and delivery choice held in public
 * fields; toString prints every field in declaration order.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 地址实体类
 */
public class AddressInfoNew implements Serializable {
    /**
     * These two values are the ones delivery_way is meant to hold, but the field itself is a plain
     * int and accepts any value.
     */
    public static final int DELIVERY_WAY_TAKE_SELF = 1;//自提
    public static final int DELIVERY_WAY_SEND_TO_DOOR = 2;//外送到门

    public int id;
    public String name; //联系人名字
    public String area_code; //区编号
    public String phone; //联系人电话
    public String zip; //邮编
    public int sex;//性别
    public String address; //详细地址
    public int district_id; //区域id
    public String district_name; //区域名字
    public int delivery_way; //递送方式（1自提，2外送）
    public String apm_id; //快递公司id
    public int is_default; //默认地址
    public String telephone;//联系座机

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null string field prints as
        // 'null'.
        return "AddressInfoNew{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", area_code='" + area_code + '\'' +
                ", phone='" + phone + '\'' +
                ", zip='" + zip + '\'' +
                ", sex=" + sex +
                ", address='" + address + '\'' +
                ", district_id=" + district_id +
                ", district_name='" + district_name + '\'' +
                ", delivery_way=" + delivery_way +
                ", apm_id='" + apm_id + '\'' +
                ", is_default=" + is_default +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
