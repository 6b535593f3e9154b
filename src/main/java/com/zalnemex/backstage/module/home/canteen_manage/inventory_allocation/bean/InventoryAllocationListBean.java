/*
 * Holds one page of allocation orders parsed from JSON: a count plus a list of
 * InventoryAllocationBean, each filled through its SerializedName keys. It is Parcelable, but
 * writeToParcel and the Parcel constructor handle count alone.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryAllocationListBean implements Parcelable {


    public int count;
    public List<InventoryAllocationBean> list;


    /**
     * Reads count only, which matches the single int written by writeToParcel.
     */
    protected InventoryAllocationListBean(Parcel in) {
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    public static final Creator<InventoryAllocationListBean> CREATOR = new Creator<InventoryAllocationListBean>() {
        @Override
        public InventoryAllocationListBean createFromParcel(Parcel in) {
            return new InventoryAllocationListBean(in);
        }

        @Override
        public InventoryAllocationListBean[] newArray(int size) {
            return new InventoryAllocationListBean[size];
        }
    };

    /**
     * One order row. Each field maps to the JSON key named in its SerializedName, e.g. apply_no
     * into applyNo. The adapter shows applyNo, createTime, houseName, warehouseName, status and
     * statusDesc.
     */
    public static class InventoryAllocationBean {

        @SerializedName("id")
        public int id;

        @SerializedName("apply_no")
        public String applyNo;

        @SerializedName("type")
        public int type;

        @SerializedName("amount")
        public int amount;

        @SerializedName("apply_date")
        public String applyDate;

        /**
         * The adapter colours the value 1 green and every other value yellow.
         */
        @SerializedName("status")
        public int status;

        @SerializedName("status_desc")
        public String statusDesc;

        @SerializedName("uid")
        public int uid;

        @SerializedName("team_id")
        public int teamId;

        @SerializedName("source_warehouse_id")
        public int sourceWarehouseId;

        @SerializedName("house_id")
        public int houseId;

        /**
         * Kept as the raw string and formatted by Tools.getCreateTime only when shown.
         */
        @SerializedName("create_time")
        public String createTime;

        @SerializedName("update_time")
        public String updateTime;

        @SerializedName("warehouse_name")
        public String warehouseName;

        @SerializedName("count")
        public int count;

        /**
         * Shown before warehouseName, separated by a space, in the list row.
         */
        @SerializedName("house_name")
        public String houseName;

    }
}
