/*
 * Holds one material line of a warehouse record detail: name, spec, units, dates, stock, delivery
 * quantity and amounts. It also carries the IDs that link it to a delivery, an entry detail and a
 * material. EXWareHourseListDetailBean keeps a list of these and parcels it through CREATOR, so
 * this class's parcel layout sits inside that bean's layout. writeToParcel and the Parcel
 * constructor move all fifteen fields in declaration order and must change together.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterielListBean implements Parcelable {

    /**
     * delivery_unit and unit are separate strings; this class does not convert between them.
     */
    private String delivery_unit;
    private int total_amount;
    private String name;
    private int entry_detail_id;
    private int delivery_id;
    /**
     * Dates are kept as raw strings, with no parsing or format check in this class.
     */
    private String warranty_date;
    /**
     * id, delivery_id, entry_detail_id and materiel_id are distinct int keys, each 0 when missing
     * from the JSON.
     */
    private int id;
    private int delivery_price;
    private int materiel_id;
    private int entry_price;
    private String production_date;
    private String standard;
    private int delivery_num;
    private String unit;
    private int stock;

    public String getDelivery_unit() {
        return delivery_unit;
    }

    public void setDelivery_unit(String delivery_unit) {
        this.delivery_unit = delivery_unit;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEntry_detail_id() {
        return entry_detail_id;
    }

    public void setEntry_detail_id(int entry_detail_id) {
        this.entry_detail_id = entry_detail_id;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getWarranty_date() {
        return warranty_date;
    }

    public void setWarranty_date(String warranty_date) {
        this.warranty_date = warranty_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(int delivery_price) {
        this.delivery_price = delivery_price;
    }

    public int getMateriel_id() {
        return materiel_id;
    }

    public void setMateriel_id(int materiel_id) {
        this.materiel_id = materiel_id;
    }

    public int getEntry_price() {
        return entry_price;
    }

    public void setEntry_price(int entry_price) {
        this.entry_price = entry_price;
    }

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getDelivery_num() {
        return delivery_num;
    }

    public void setDelivery_num(int delivery_num) {
        this.delivery_num = delivery_num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are written in declaration order, ending with stock. The detail bean
        // writes a list of these and then phone, so a mismatch between this method and the
        // constructor also shifts where that bean reads phone.
        dest.writeString(this.delivery_unit);
        dest.writeInt(this.total_amount);
        dest.writeString(this.name);
        dest.writeInt(this.entry_detail_id);
        dest.writeInt(this.delivery_id);
        dest.writeString(this.warranty_date);
        dest.writeInt(this.id);
        dest.writeInt(this.delivery_price);
        dest.writeInt(this.materiel_id);
        dest.writeInt(this.entry_price);
        dest.writeString(this.production_date);
        dest.writeString(this.standard);
        dest.writeInt(this.delivery_num);
        dest.writeString(this.unit);
        dest.writeInt(this.stock);
    }

    /**
     * No-arg constructor for Gson and manual creation.
     */
    public MaterielListBean() {
    }

    /**
     * Mirrors writeToParcel step by step. The third value is name, so reading entry_detail_id
     * there would take a string slot as an int and shift every field after it.
     */
    protected MaterielListBean(Parcel in) {
        this.delivery_unit = in.readString();
        this.total_amount = in.readInt();
        this.name = in.readString();
        this.entry_detail_id = in.readInt();
        this.delivery_id = in.readInt();
        this.warranty_date = in.readString();
        this.id = in.readInt();
        this.delivery_price = in.readInt();
        this.materiel_id = in.readInt();
        this.entry_price = in.readInt();
        this.production_date = in.readString();
        this.standard = in.readString();
        this.delivery_num = in.readInt();
        this.unit = in.readString();
        this.stock = in.readInt();
    }

    /**
     * Called through createTypedArrayList in the detail bean's Parcel constructor to rebuild each
     * list element.
     */
    public static final Parcelable.Creator<MaterielListBean> CREATOR = new Parcelable.Creator<MaterielListBean>() {
        @Override
        public MaterielListBean createFromParcel(Parcel source) {
            return new MaterielListBean(source);
        }

        @Override
        public MaterielListBean[] newArray(int size) {
            return new MaterielListBean[size];
        }
    };
}
