/*
 * Carries a supplier's numeric id and name, written to a Parcel in id-then-name order and read
 * back by the protected constructor in that same order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One supplier (供应商), filled by Gson by field name and returned from the picker screens as a
 * Parcelable extra under "part_privider".
 */
public class SupplierListBean implements Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected SupplierListBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when unparceling; createFromParcel defers to
     * the constructor, so the read order lives in one place.
     */
    public static final Parcelable.Creator<SupplierListBean> CREATOR = new Parcelable.Creator<SupplierListBean>() {
        @Override
        public SupplierListBean createFromParcel(Parcel source) {
            return new SupplierListBean(source);
        }

        @Override
        public SupplierListBean[] newArray(int size) {
            return new SupplierListBean[size];
        }
    };
}
