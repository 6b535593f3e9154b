/*
 * Holds one page of warehouse records: a total count and a list of ListBean rows. Gson fills the
 * rows from JSON through the SerializedName keys on each field. A copy rebuilt through CREATOR
 * therefore has count restored and list null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EXWarehourseListBean implements Parcelable {

    /**
     * Public fields with no accessors; readers must handle list being null, both when the JSON
     * lacks the key and after a parcel round trip.
     */
    public int count;
    public List<ListBean> list;

    // Only count is parceled; the list is not
    protected EXWarehourseListBean(Parcel in) {
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the single int that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }


    /**
     * One summary row. Its public camelCase fields are bound to snake_case JSON keys through
     * SerializedName. ListBean does not implement Parcelable.
     */
    public static class ListBean {
        @SerializedName(value = "house_name")
        public String houseName;
        @SerializedName(value = "warehouse_name")
        public String warehouseName;
        @SerializedName(value = "pick_uname")
        public String pickUname;
        @SerializedName(value = "code")
        public String code;
        @SerializedName(value = "id")
        public int id;
        @SerializedName(value = "type")
        public int type;
        @SerializedName(value = "amount")
        public int amount;
        @SerializedName(value = "delivery_date")
        public String deliveryDate;
        @SerializedName(value = "delivery_uname")
        public String deliveryUname;
        @SerializedName(value = "type_desc")
        public String typeDesc;

    }

    public static final Parcelable.Creator<EXWarehourseListBean> CREATOR = new Parcelable.Creator<EXWarehourseListBean>() {
        @Override
        public EXWarehourseListBean createFromParcel(Parcel in) {
            return new EXWarehourseListBean(in);
        }

        @Override
        public EXWarehourseListBean[] newArray(int size) {
            return new EXWarehourseListBean[size];
        }
    };
}
