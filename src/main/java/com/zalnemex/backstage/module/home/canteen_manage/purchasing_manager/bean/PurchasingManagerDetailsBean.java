/*
 * Carries one purchase order's detail: header fields plus a list of Materials. Gson maps fields by
 * their literal snake_case names, since none carry annotations. For Parcelable support,
 * writeToParcel writes ten fields in a fixed order and the Parcel constructor reads them in that
 * same order. materiel_list is not in that sequence, so a parcelled copy has it null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;

import java.util.List;

public class PurchasingManagerDetailsBean implements Parcelable {

    public int status;
    public String status_desc;
    public String order_no;
    public String create_time;
    public int id;
    public String create_uname;
    public String house_name;
    public String warehouse_name;
    public int amount;
    public String supplier_name;
    public List<Materials> materiel_list;

    /**
     * The read order must mirror writeToParcel exactly (int, three strings, int, three strings,
     * int, string). Swapping any two reads misaligns every later field.
     */
    protected PurchasingManagerDetailsBean(Parcel in) {
        status = in.readInt();
        status_desc = in.readString();
        order_no = in.readString();
        create_time = in.readString();
        id = in.readInt();
        create_uname = in.readString();
        house_name = in.readString();
        warehouse_name = in.readString();
        amount = in.readInt();
        supplier_name = in.readString();
    }

    public static final Creator<PurchasingManagerDetailsBean> CREATOR = new Creator<PurchasingManagerDetailsBean>() {
        @Override
        public PurchasingManagerDetailsBean createFromParcel(Parcel in) {
            return new PurchasingManagerDetailsBean(in);
        }

        @Override
        public PurchasingManagerDetailsBean[] newArray(int size) {
            return new PurchasingManagerDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(status_desc);
        dest.writeString(order_no);
        dest.writeString(create_time);
        dest.writeInt(id);
        dest.writeString(create_uname);
        dest.writeString(house_name);
        dest.writeString(warehouse_name);
        dest.writeInt(amount);
        dest.writeString(supplier_name);
    }

}
