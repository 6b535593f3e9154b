/*
 * Carries an allocation request between Android components as a Parcelable. The protected
 * constructor reads fields in the order writeToParcel writes them, and CREATOR builds new
 * instances from a Parcel through that constructor.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;

import java.util.List;

/**
 * 拨调申请数据
 */

public class AllocationApplyBean implements Parcelable {
    public String call_in_warehouse_name;
    public String call_out_warehouse_name;
    public List<Materials> materiel_list;//拨调原材料清单
    public String remark;//备注
    public int amount;//原材料总量

    public AllocationApplyBean() {
    }

    /**
     * Reads the call-in name, the call-out name, remark, then amount. This order must stay
     * identical to writeToParcel, or values land in the wrong fields.
     */
    protected AllocationApplyBean(Parcel in) {
        call_in_warehouse_name = in.readString();
        call_out_warehouse_name = in.readString();
        remark = in.readString();
        amount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so a new field must be
        // added at the same position in both.
        dest.writeString(call_in_warehouse_name);
        dest.writeString(call_out_warehouse_name);
        dest.writeString(remark);
        dest.writeInt(amount);
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<AllocationApplyBean> CREATOR = new Parcelable.Creator<AllocationApplyBean>() {
        @Override
        public AllocationApplyBean createFromParcel(Parcel in) {
            return new AllocationApplyBean(in);
        }

        @Override
        public AllocationApplyBean[] newArray(int size) {
            return new AllocationApplyBean[size];
        }
    };
}
