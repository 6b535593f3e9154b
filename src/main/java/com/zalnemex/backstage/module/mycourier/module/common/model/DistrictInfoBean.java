/*
 * A serializable district record held in public fields, with a toString that prints all of them.
 */
package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 小区实体类
 */
public class DistrictInfoBean implements Serializable {
    public int id;
    public String name;
    public String short_name;
    public String phone;
    public int district_type;
    public String area_code;
    /**
     * isSelected is a Java boolean, while is_self_taking, is_delivery_direct and is_valid are
     * ints, so callers compare those to numbers rather than test them directly.
     */
    public boolean isSelected;
    public int is_self_taking;
    public int belong_type;

    public int belong_id;
    public int is_delivery_direct;
    public int is_valid;

    @Override
    public String toString() {
        return "DistrictInfoBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", phone='" + phone + '\'' +
                ", district_type=" + district_type +
                ", area_code='" + area_code + '\'' +
                ", isSelected=" + isSelected +
                ", is_self_taking=" + is_self_taking +
                ", belong_type=" + belong_type +
                ", belong_id=" + belong_id +
                ", is_delivery_direct=" + is_delivery_direct +
                ", is_valid=" + is_valid +
                '}';
    }
}
