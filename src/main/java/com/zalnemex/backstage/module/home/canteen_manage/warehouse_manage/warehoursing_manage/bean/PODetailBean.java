/*
 * Holds one record's detail as received from JSON: status, supplier, warehouse, creator and update
 * data, amounts, and a list of MaterielListBean lines. Gson fills the fields by name, except
 * create_user_name, which reads the key "create_uname". For passing between Android components,
 * writeToParcel and the Parcel constructor copy all twenty-four fields in one order. The materiel
 * list is nested inside as typed entries read back through MaterielListBean.CREATOR, so this
 * class's parcel layout depends on that class's layout staying unchanged.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PODetailBean implements Parcelable {

    /**
     * Kept as a raw int; nothing in this class maps a status value to a meaning.
     */
    private int status;
    private String remark;
    private int supplier_id;
    private int update_user;
    private int total_amount;
    private String order_no;
    private String phone;
    private String warehouse_name;
    private int org_id;
    private String update_time;
    private String contract;
    private int create_user;
    /**
     * The JSON key "create_uname" fills create_user_name. POListBean.ListBean instead keeps the
     * same key in a field named create_uname.
     */
    @SerializedName("create_uname")
    private String create_user_name;
    private String create_user_phone;
    private String bar_code;
    /**
     * amount and total_amount are separate JSON values held side by side, and nothing here derives
     * one from the other.
     */
    private int amount;
    private String create_time;
    private String supplier_name;
    private String abandon_reason;
    /**
     * materiel_count is its own JSON value and is not computed from materiel_list, so the two can
     * disagree.
     */
    private int materiel_count;
    private int warehouse_id;
    private int id;
    /**
     * Holds MaterielListBean items as Gson builds them. It stays null when the JSON has no
     * materiel_list key.
     */
    private List<MaterielListBean> materiel_list;
    /**
     * house_name comes after the materiel list in the parcel layout, so both writeToParcel and the
     * Parcel constructor handle it last.
     */
    private String house_name;

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public static Creator<PODetailBean> getCREATOR() {
        // Returns the same instance as the public CREATOR field.
        return CREATOR;
    }

    public String getAbandon_reason() {
        return abandon_reason;
    }

    public void setAbandon_reason(String abandon_reason) {
        this.abandon_reason = abandon_reason;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreate_user_phone() {
        return create_user_phone;
    }

    public void setCreate_user_phone(String create_user_phone) {
        this.create_user_phone = create_user_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMateriel_count() {
        return materiel_count;
    }

    public void setMateriel_count(int materiel_count) {
        this.materiel_count = materiel_count;
    }

    public List<MaterielListBean> getMateriel_list() {
        // Returns the held list itself, not a copy, so changes made by the caller show up in this
        // bean.
        return materiel_list;
    }

    public void setMateriel_list(List<MaterielListBean> materiel_list) {
        this.materiel_list = materiel_list;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields, including the nested materiel beans, carries a
        // file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor must read the
        // same sequence of ints, strings and the typed list, or every value after the first
        // mismatch lands in the wrong field.
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeInt(this.supplier_id);
        dest.writeInt(this.update_user);
        dest.writeInt(this.total_amount);
        dest.writeString(this.order_no);
        dest.writeString(this.phone);
        dest.writeString(this.warehouse_name);
        dest.writeInt(this.org_id);
        dest.writeString(this.update_time);
        dest.writeString(this.contract);
        dest.writeInt(this.create_user);
        dest.writeString(this.create_user_name);
        dest.writeString(this.create_user_phone);
        dest.writeString(this.bar_code);
        dest.writeInt(this.amount);
        dest.writeString(this.create_time);
        dest.writeString(this.supplier_name);
        dest.writeString(this.abandon_reason);
        dest.writeInt(this.materiel_count);
        dest.writeInt(this.warehouse_id);
        dest.writeInt(this.id);
        // writeTypedList writes the element count and then each MaterielListBean through its own
        // writeToParcel, with no class name, so the reader must already know the element type. A
        // null list is written as a count of -1.
        dest.writeTypedList(this.materiel_list);
        dest.writeString(this.house_name);
    }

    /**
     * Leaves ints at 0 and strings and the list null until Gson or the setters fill them.
     */
    public PODetailBean() {
    }

    protected PODetailBean(Parcel in) {
        this.status = in.readInt();
        this.remark = in.readString();
        this.supplier_id = in.readInt();
        this.update_user = in.readInt();
        this.total_amount = in.readInt();
        this.order_no = in.readString();
        this.phone = in.readString();
        this.warehouse_name = in.readString();
        this.org_id = in.readInt();
        this.update_time = in.readString();
        this.contract = in.readString();
        this.create_user = in.readInt();
        this.create_user_name = in.readString();
        this.create_user_phone = in.readString();
        this.bar_code = in.readString();
        this.amount = in.readInt();
        this.create_time = in.readString();
        this.supplier_name = in.readString();
        this.abandon_reason = in.readString();
        this.materiel_count = in.readInt();
        this.warehouse_id = in.readInt();
        this.id = in.readInt();
        // createTypedArrayList builds each element with MaterielListBean.CREATOR and returns null
        // when the count is -1. A null list therefore round-trips as null, and an empty list as an
        // empty list.
        this.materiel_list = in.createTypedArrayList(MaterielListBean.CREATOR);
        this.house_name = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a PODetailBean from a Parcel,
     * for example one carried in an Intent or Bundle.
     */
    public static final Creator<PODetailBean> CREATOR = new Creator<PODetailBean>() {
        @Override
        public PODetailBean createFromParcel(Parcel source) {
            return new PODetailBean(source);
        }

        @Override
        public PODetailBean[] newArray(int size) {
            // Allocates an array of nulls of the requested size for the framework to fill.
            return new PODetailBean[size];
        }
    };
}
