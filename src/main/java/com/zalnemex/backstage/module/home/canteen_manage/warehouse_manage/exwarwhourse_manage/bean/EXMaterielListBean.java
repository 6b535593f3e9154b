/*
 * Holds one material line: name, spec, unit, barcode, type, count, three integer prices, a product
 * data string and the stock balance. Gson fills each field from the JSON key with the same name,
 * except balance, which comes from the "stock" key. writeToParcel and the Parcel constructor move
 * all twelve fields in one fixed order, so the two must always be edited together.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EXMaterielListBean implements Parcelable {

    private int count;
    private String materiel_name;
    /**
     * Prices are plain int fields, each defaulting to 0 when its key is missing from the JSON.
     */
    private int unit_price;
    private String standard;
    private int materiel_id;
    private String unit;
    private int type_id;
    private String bar_code;
    private int entry_price;
    private int deliver_price;
    private String product_data;

    /**
     * Gson binds the JSON key stock to this field; without the annotation it would only match a
     * key named balance.
     */
    @SerializedName("stock")
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(int deliver_price) {
        this.deliver_price = deliver_price;
    }

    public int getEntry_price() {
        return entry_price;
    }

    public void setEntry_price(int entry_price) {
        this.entry_price = entry_price;
    }

    public int getMateriel_id() {
        return materiel_id;
    }

    public void setMateriel_id(int materiel_id) {
        this.materiel_id = materiel_id;
    }

    public String getMateriel_name() {
        return materiel_name;
    }

    public void setMateriel_name(String materiel_name) {
        this.materiel_name = materiel_name;
    }

    public String getProduct_data() {
        return product_data;
    }

    public void setProduct_data(String product_data) {
        this.product_data = product_data;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values in declaration order with balance appended last, and the Parcel
        // constructor must read exactly this sequence.
        dest.writeInt(this.count);
        dest.writeString(this.materiel_name);
        dest.writeInt(this.unit_price);
        dest.writeString(this.standard);
        dest.writeInt(this.materiel_id);
        dest.writeString(this.unit);
        dest.writeInt(this.type_id);
        dest.writeString(this.bar_code);
        dest.writeInt(this.entry_price);
        dest.writeInt(this.deliver_price);
        dest.writeString(this.product_data);
        dest.writeInt(this.balance);
    }

    /**
     * No-arg constructor used by Gson and by code that builds the bean by hand; all ints start at
     * 0 and all strings at null.
     */
    public EXMaterielListBean() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping count and materiel_name here would
     * read a string slot as an int and shift every later field, so balance would get the wrong
     * value. Null strings come back as null.
     */
    protected EXMaterielListBean(Parcel in) {
        this.count = in.readInt();
        this.materiel_name = in.readString();
        this.unit_price = in.readInt();
        this.standard = in.readString();
        this.materiel_id = in.readInt();
        this.unit = in.readString();
        this.type_id = in.readInt();
        this.bar_code = in.readString();
        this.entry_price = in.readInt();
        this.deliver_price = in.readInt();
        this.product_data = in.readString();
        this.balance = in.readInt();
    }

    /**
     * Lets Android rebuild the bean from a Parcel, for example from an Intent or Bundle extra, and
     * allocate typed arrays of it.
     */
    public static final Parcelable.Creator<EXMaterielListBean> CREATOR = new Parcelable.Creator<EXMaterielListBean>() {
        @Override
        public EXMaterielListBean createFromParcel(Parcel source) {
            return new EXMaterielListBean(source);
        }

        @Override
        public EXMaterielListBean[] newArray(int size) {
            return new EXMaterielListBean[size];
        }
    };
}
