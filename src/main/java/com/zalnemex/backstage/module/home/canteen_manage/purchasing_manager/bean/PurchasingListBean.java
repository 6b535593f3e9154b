/*
 * Holds one page of purchase orders as mapped from JSON by Gson: a count and a list of
 * PurchasingBean rows. Parcelable support writes and reads only count. The list is not written to
 * or read from a Parcel, so after unparcelling it is null. Without a SerializedName annotation,
 * list maps to the JSON key "list" by Gson's field-name default.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchasingListBean implements Parcelable {
    public int count;
    public List<PurchasingBean> list;

    /**
     * Reads back only the single int written by writeToParcel, so the order and content of the two
     * must match.
     */
    protected PurchasingListBean(Parcel in) {
        count = in.readInt();
    }

    public static final Creator<PurchasingListBean> CREATOR = new Creator<PurchasingListBean>() {
        @Override
        public PurchasingListBean createFromParcel(Parcel in) {
            return new PurchasingListBean(in);
        }

        @Override
        public PurchasingListBean[] newArray(int size) {
            return new PurchasingListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
    }

    /**
     * Holds one purchase order row. Each field maps from the snake_case JSON key named in its
     * annotation. Missing keys leave ints at 0 and strings null, so a missing status renders as
     * the non-1 (yellow) case.
     */
    public static class PurchasingBean {

        @SerializedName("id")
        public int id;
        @SerializedName("org_id")
        public int orgId;
        @SerializedName("order_no")
        public String orderNo;
        /**
         * The adapter passes this int to MoneyFormatUtil for display.
         */
        @SerializedName("amount")
        public int amount;
        @SerializedName("arrive_date")
        public String arriveDate;
        @SerializedName("supplier_id")
        public int supplierId;
        @SerializedName("abandon_reason")
        public String abandonReason;
        @SerializedName("remark")
        public String remark;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("create_user")
        public int createUser;
        @SerializedName("create_uname")
        public String createUname;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("update_user")
        public int updateUser;
        @SerializedName("warehouse_id")
        public int warehouseId;
        @SerializedName("warehouse_name")
        public String warehouseName;
        /**
         * The adapter compares this with 1 to choose the status colour, and shows statusDesc as
         * the text.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("status_desc")
        public String statusDesc;
        @SerializedName("house_name")
        public String houseName;
        @SerializedName("supplier_name")
        public String supplierName;
    }
}
