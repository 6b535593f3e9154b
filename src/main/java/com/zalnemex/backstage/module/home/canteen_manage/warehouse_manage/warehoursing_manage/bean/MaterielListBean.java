/*
 * Holds one materiel line of a warehousing record, with names, dates, codes and integer counts and
 * prices, read from JSON by Gson and passed between Android components as a Parcelable. Gson fills
 * the fields directly, and annotations rename three of the JSON keys. writeToParcel and the Parcel
 * constructor copy the same sixteen fields in one fixed order. PODetailBean carries a list of
 * these beans and rebuilds it from a Parcel through this class's CREATOR.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaterielListBean implements Parcelable {

    /**
     * The JSON key "amount" fills total, so getTotal and setTotal read and write what the JSON
     * calls amount. The annotation pins that key, so renaming the Java field does not change it.
     */
    @SerializedName("amount")
    private int total;
    private String name;
    /**
     * Gson fills entry_num from the JSON key "count". Without the annotation, Gson would look for
     * a key named entry_num and leave this field at 0.
     */
    @SerializedName("count")
    private int entry_num;// 进仓数量
    private String expire_date;// 保质期
    /**
     * Filled from the JSON key "price". Fields without an annotation, such as unit_price below,
     * use their own names as JSON keys.
     */
    @SerializedName("price")
    private int entry_price;// 进仓价格
    private String unit;// 单位
    private String standard;// 规格
    private int id;
    private String production_date;// 生产日期
    private int type_id;
    private String bar_code;// 条形码
    private int unit_price;// 单价
    private int deliver_price;// 配送价
    private int max_entry_count;// 最大进仓次数
    private int entry_count;// 进仓次数
    private int reference_price;// 参考价格

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public int getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(int deliver_price) {
        this.deliver_price = deliver_price;
    }

    public int getEntry_count() {
        return entry_count;
    }

    public void setEntry_count(int entry_count) {
        this.entry_count = entry_count;
    }

    public int getEntry_num() {
        return entry_num;
    }

    public void setEntry_num(int entry_num) {
        this.entry_num = entry_num;
    }

    public int getEntry_price() {
        return entry_price;
    }

    public void setEntry_price(int entry_price) {
        this.entry_price = entry_price;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMax_entry_count() {
        return max_entry_count;
    }

    public void setMax_entry_count(int max_entry_count) {
        this.max_entry_count = max_entry_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public int getReference_price() {
        return reference_price;
    }

    public void setReference_price(int reference_price) {
        this.reference_price = reference_price;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content Android
        // asks a Parcelable to flag here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ints and strings in exactly the order the Parcel constructor reads them. A Parcel
        // stores no field names, so adding, removing or reordering a write without the matching
        // read shifts every later value into the wrong field. writeString records null, so a null
        // string comes back as null.
        dest.writeInt(this.total);
        dest.writeString(this.name);
        dest.writeInt(this.entry_num);
        dest.writeString(this.expire_date);
        dest.writeInt(this.entry_price);
        dest.writeString(this.unit);
        dest.writeString(this.standard);
        dest.writeInt(this.id);
        dest.writeString(this.production_date);
        dest.writeInt(this.type_id);
        dest.writeString(this.bar_code);
        dest.writeInt(this.unit_price);
        dest.writeInt(this.deliver_price);
        dest.writeInt(this.max_entry_count);
        dest.writeInt(this.entry_count);
        dest.writeInt(this.reference_price);
    }

    /**
     * Leaves the ints at 0 and the strings null until Gson or the setters fill them.
     */
    public MaterielListBean() {
    }

    protected MaterielListBean(Parcel in) {
        // Reads in the same sequence as writeToParcel, from total through reference_price. For
        // example, reading entry_num before name would put the string's length data into an int
        // field and misalign every later read.
        this.total = in.readInt();
        this.name = in.readString();
        this.entry_num = in.readInt();
        this.expire_date = in.readString();
        this.entry_price = in.readInt();
        this.unit = in.readString();
        this.standard = in.readString();
        this.id = in.readInt();
        this.production_date = in.readString();
        this.type_id = in.readInt();
        this.bar_code = in.readString();
        this.unit_price = in.readInt();
        this.deliver_price = in.readInt();
        this.max_entry_count = in.readInt();
        this.entry_count = in.readInt();
        this.reference_price = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild instances. PODetailBean also
     * passes it to createTypedArrayList to read its materiel list.
     */
    public static final Parcelable.Creator<MaterielListBean> CREATOR = new Parcelable.Creator<MaterielListBean>() {
        @Override
        public MaterielListBean createFromParcel(Parcel source) {
            return new MaterielListBean(source);
        }

        @Override
        public MaterielListBean[] newArray(int size) {
            // Only allocates an array of nulls of the given size, which the framework then fills.
            return new MaterielListBean[size];
        }
    };
}
