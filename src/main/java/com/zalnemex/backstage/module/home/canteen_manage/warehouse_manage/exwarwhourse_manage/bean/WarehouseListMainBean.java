/*
 * Wraps a list of HouseBean entries in house_list and makes it Parcelable. It writes the list as a
 * typed list and rebuilds it through HouseBean.CREATOR, so a null list comes back null. The only
 * constructor takes a Parcel and is protected.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarehouseListMainBean implements Parcelable {

    public List<HouseBean> house_list;

    protected WarehouseListMainBean(Parcel in) {
        house_list = in.createTypedArrayList(HouseBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length and each element through HouseBean's own parcel format, or a null
        // marker for a null list.
        dest.writeTypedList(house_list);
    }

    public static final Parcelable.Creator<WarehouseListMainBean> CREATOR = new Parcelable.Creator<WarehouseListMainBean>() {
        @Override
        public WarehouseListMainBean createFromParcel(Parcel in) {
            return new WarehouseListMainBean(in);
        }

        @Override
        public WarehouseListMainBean[] newArray(int size) {
            return new WarehouseListMainBean[size];
        }
    };
}
