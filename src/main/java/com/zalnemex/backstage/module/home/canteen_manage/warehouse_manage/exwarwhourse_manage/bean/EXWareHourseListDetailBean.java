/*
 * Holds the full detail of one warehouse record. It carries codes and numbers, the house,
 * warehouse and entry_ names, team, delivery and pick user IDs and names, timestamps, a remark, a
 * phone number and a list of MaterielListBean lines. Field names equal the JSON keys, so Gson
 * binds them with no annotations. writeToParcel emits its values in an order that differs from the
 * declaration order, and the Parcel constructor reads them in that same order. The nested material
 * list is parceled through MaterielListBean's own format and CREATOR.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EXWareHourseListDetailBean implements Parcelable {

    /**
     * The three entry_ fields are declared apart from the others, but in the parcel they come
     * right after house_name.
     */
    private String entry_house_name;
    private String entry_warehouse_name;
    private String entry_uname;
    /**
     * Whole-number amount; stays 0 when the JSON omits it, as do all other int fields here.
     */
    private int amount;
    private String apply_no;
    private int campus_id;

    /**
     * Accessors here and below only read or assign the field, with no validation or copying.
     */
    public String getEntry_house_name() {
        return entry_house_name;
    }

    public void setEntry_house_name(String entry_house_name) {
        this.entry_house_name = entry_house_name;
    }

    public String getEntry_warehouse_name() {
        return entry_warehouse_name;
    }

    public void setEntry_warehouse_name(String entry_warehouse_name) {
        this.entry_warehouse_name = entry_warehouse_name;
    }

    public String getEntry_uname() {
        return entry_uname;
    }

    public void setEntry_uname(String entry_uname) {
        this.entry_uname = entry_uname;
    }

    private String code;
    private String create_time;
    private int create_user;
    private String delivery_date;
    private int delivery_uid;
    private String delivery_uname;
    private int id;
    private int pick_uid;
    private String remark;
    private int team_id;
    private String team_name;
    private String team_uname;
    /**
     * type holds an integer code and type_desc the text sent with it; nothing in this class keeps
     * the two consistent.
     */
    private int type;
    private String type_desc;
    private String update_time;
    private int update_user;
    private int warehouse_id;
    private String warehouse_name;
    private int zone_id;
    private String house_name;
    /**
     * Material lines for this record; null when the JSON has no materiel_list key.
     */
    private List<MaterielListBean> materiel_list;
    private String phone;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getApply_no() {
        return apply_no;
    }

    public void setApply_no(String apply_no) {
        this.apply_no = apply_no;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public int getDelivery_uid() {
        return delivery_uid;
    }

    public void setDelivery_uid(int delivery_uid) {
        this.delivery_uid = delivery_uid;
    }

    public String getDelivery_uname() {
        return delivery_uname;
    }

    public void setDelivery_uname(String delivery_uname) {
        this.delivery_uname = delivery_uname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean.
     */
    public List<MaterielListBean> getMateriel_list() {
        return materiel_list;
    }

    public void setMateriel_list(List<MaterielListBean> materiel_list) {
        this.materiel_list = materiel_list;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPick_uid() {
        return pick_uid;
    }

    public void setPick_uid(int pick_uid) {
        this.pick_uid = pick_uid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_uname() {
        return team_uname;
    }

    public void setTeam_uname(String team_uname) {
        this.team_uname = team_uname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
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

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: house_name and the entry_ strings first, then mixed
        // strings and ints, ending with delivery_date, the material list and phone. A new field
        // has to go into the same slot here and in the Parcel constructor.
        dest.writeString(this.house_name);
        dest.writeString(this.entry_house_name);
        dest.writeString(this.entry_warehouse_name);
        dest.writeString(this.entry_uname);
        dest.writeString(this.update_time);
        dest.writeString(this.code);
        // update_user is the first int, written after six strings. Reading it one step earlier
        // would take code's string slot as an int and shift all later fields.
        dest.writeInt(this.update_user);
        dest.writeString(this.apply_no);
        dest.writeInt(this.warehouse_id);
        dest.writeInt(this.create_user);
        dest.writeInt(this.team_id);
        dest.writeInt(this.delivery_uid);
        dest.writeString(this.team_uname);
        dest.writeString(this.team_name);
        dest.writeString(this.warehouse_name);
        dest.writeInt(this.id);
        dest.writeString(this.delivery_uname);
        dest.writeString(this.remark);
        dest.writeInt(this.campus_id);
        dest.writeInt(this.zone_id);
        dest.writeString(this.type_desc);
        dest.writeInt(this.amount);
        dest.writeString(this.create_time);
        dest.writeInt(this.pick_uid);
        dest.writeInt(this.type);
        dest.writeString(this.delivery_date);
        // Writes the list length and then each element through MaterielListBean.writeToParcel, or
        // a null marker when the list is null.
        dest.writeTypedList(this.materiel_list);
        dest.writeString(this.phone);
    }

    /**
     * No-arg constructor for Gson and manual creation; every string and the list start as null.
     */
    public EXWareHourseListDetailBean() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: 28 values with phone last.
     * Null strings and a null materiel_list come back as null.
     */
    protected EXWareHourseListDetailBean(Parcel in) {
        this.house_name = in.readString();
        this.entry_house_name = in.readString();
        this.entry_warehouse_name = in.readString();
        this.entry_uname = in.readString();
        this.update_time = in.readString();
        this.code = in.readString();
        this.update_user = in.readInt();
        this.apply_no = in.readString();
        this.warehouse_id = in.readInt();
        this.create_user = in.readInt();
        this.team_id = in.readInt();
        this.delivery_uid = in.readInt();
        this.team_uname = in.readString();
        this.team_name = in.readString();
        this.warehouse_name = in.readString();
        this.id = in.readInt();
        this.delivery_uname = in.readString();
        this.remark = in.readString();
        this.campus_id = in.readInt();
        this.zone_id = in.readInt();
        this.type_desc = in.readString();
        this.amount = in.readInt();
        this.create_time = in.readString();
        this.pick_uid = in.readInt();
        this.type = in.readInt();
        this.delivery_date = in.readString();
        // Each element is rebuilt with MaterielListBean.CREATOR. The read stays aligned only if
        // that class reads back exactly what it wrote, otherwise phone is read from the wrong
        // place.
        this.materiel_list = in.createTypedArrayList(MaterielListBean.CREATOR);
        this.phone = in.readString();
    }

    /**
     * Used by Android to rebuild this bean from an Intent or Bundle and to allocate typed arrays
     * of it.
     */
    public static final Parcelable.Creator<EXWareHourseListDetailBean> CREATOR = new Parcelable.Creator<EXWareHourseListDetailBean>() {
        @Override
        public EXWareHourseListDetailBean createFromParcel(Parcel source) {
            return new EXWareHourseListDetailBean(source);
        }

        @Override
        public EXWareHourseListDetailBean[] newArray(int size) {
            return new EXWareHourseListDetailBean[size];
        }
    };
}
