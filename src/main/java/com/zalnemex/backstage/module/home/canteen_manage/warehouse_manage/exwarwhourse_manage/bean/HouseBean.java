/*
 * Parcelable form of a house with its warehouses: writeToParcel writes id, name and list in order,
 * and the protected Parcel constructor reads them in the same order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One house (仓库所在的食堂/库房) of house_list, with its warehouses under list. Filled by Gson by
 * field name.
 */
public class HouseBean implements Parcelable {

    public int id;
    public String name;
    /**
     * 该库房下的仓库
     */
    public List<WarehouseBean> list;

    protected HouseBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Each warehouse is rebuilt by WarehouseBean.CREATOR, so its own write and read order must
        // agree too; a list written as null comes back null.
        list = in.createTypedArrayList(WarehouseBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<HouseBean> CREATOR = new Parcelable.Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel in) {
            return new HouseBean(in);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };
}
