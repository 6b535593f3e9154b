/*
 * Parcelable form of one warehouse with public id, name and type; the only constructor reads from
 * a Parcel, and writeToParcel writes id, name and type in the same order that constructor reads
 * them.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One warehouse of a HouseBean. Callers keep only the entries whose type is 1 in some lists.
 */
public class WarehouseBean implements Parcelable {

    public int id;
    public String name;
    /**
     * 仓库类型
     */
    public int type;

    protected WarehouseBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the constructor above; a Parcel holds the values without
        // names.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<WarehouseBean> CREATOR = new Parcelable.Creator<WarehouseBean>() {
        @Override
        public WarehouseBean createFromParcel(Parcel in) {
            return new WarehouseBean(in);
        }

        @Override
        public WarehouseBean[] newArray(int size) {
            return new WarehouseBean[size];
        }
    };
}
