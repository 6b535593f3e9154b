/*
 * Holds one row of a task's warehouse list. Gson fills it through the SerializedName keys, and it
 * is passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * handle the six fields in one fixed order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WareHouseBean implements Parcelable {

    /**
     * warehouse_type : 0
     * is_inspected : 0  是否已检
     * warehouse_id : 1
     * warehouse_name : 物理（一）
     * id : 12
     */

    @SerializedName("warehouse_type")
    public int warehouseType;
    @SerializedName("is_inspected")
    public int isInspected;
    @SerializedName("warehouse_id")
    public int warehouseId;
    @SerializedName("warehouse_name")
    public String warehouseName;
    @SerializedName("id")
    public int id;
    @SerializedName("score")
    public int score;

    /**
     * Reads in exactly the order writeToParcel writes: type, inspected flag, warehouse id, score,
     * name, id. Here score comes before name, unlike the declaration order, and changing one side
     * alone would shift every later value.
     */
    protected WareHouseBean(Parcel in) {
        warehouseType = in.readInt();
        isInspected = in.readInt();
        warehouseId = in.readInt();
        score = in.readInt();
        warehouseName = in.readString();
        id = in.readInt();
    }

    public static final Creator<WareHouseBean> CREATOR = new Creator<WareHouseBean>() {
        @Override
        public WareHouseBean createFromParcel(Parcel in) {
            return new WareHouseBean(in);
        }

        @Override
        public WareHouseBean[] newArray(int size) {
            return new WareHouseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(warehouseType);
        dest.writeInt(isInspected);
        dest.writeInt(warehouseId);
        dest.writeInt(score);
        dest.writeString(warehouseName);
        dest.writeInt(id);
    }
}
