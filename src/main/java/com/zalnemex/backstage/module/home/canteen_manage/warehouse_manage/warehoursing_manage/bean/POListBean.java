/*
 * Wraps a list of summary rows, each a ListBean with status, status text, supplier, warehouse,
 * creator, dates and amount, filled by Gson from JSON keys matching the field names. Both the
 * wrapper and the rows are Parcelable. The wrapper writes its list with writeList, which tags each
 * element with its class name, so reading it back needs ListBean's class loader. Each ListBean
 * then writes its twenty fields in a fixed order that its Parcel constructor reads back in the
 * same sequence.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class POListBean implements Parcelable {

    /**
     * Stays null until Gson or setList fills it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returns the held list itself, so edits by the caller change this bean.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the rows hold only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the size and then each element through writeValue, which for a
        // Parcelable writes its class name before its fields. A null list is written as size -1.
        dest.writeList(this.list);
    }

    /**
     * Leaves list null; Gson or setList supplies the rows.
     */
    public POListBean() {
    }

    protected POListBean(Parcel in) {
        // A fresh list is created first because readList appends into an existing list. When the
        // written size was -1, nothing is appended, so a null list comes back empty rather than
        // null.
        this.list = new ArrayList<ListBean>();
        // The class loader of ListBean lets the Parcel resolve the class name stored with each
        // element and reach ListBean.CREATOR.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR when it unparcels a POListBean, for example from an Intent extra.
     */
    public static final Parcelable.Creator<POListBean> CREATOR = new Parcelable.Creator<POListBean>() {
        @Override
        public POListBean createFromParcel(Parcel source) {
            return new POListBean(source);
        }

        @Override
        public POListBean[] newArray(int size) {
            // Allocates an array of nulls of the given size for the framework to fill.
            return new POListBean[size];
        }
    };

    /**
     * One summary row. Unlike PODetailBean, it reads the creator's name from the key create_uname
     * into a field of the same name, carries status_desc and arrive_date as strings, and holds no
     * materiel list.
     */
    public static class ListBean implements Parcelable {

        /**
         * The numeric status and the status_desc string are separate values, and nothing here
         * keeps them consistent.
         */
        private int status;
        private String create_uname;
        private String remark;
        private int supplier_id;
        private int update_user;
        private String order_no;
        private String warehouse_name;
        private String house_name;
        private int org_id;
        private String update_time;
        private String status_desc;
        private String arrive_date;
        private int create_user;
        private int amount;
        private String create_time;
        private String supplier_name;
        private String abandon_reason;
        private String org;
        private int warehouse_id;
        private int id;

        /**
         * Reads the twenty fields in the same order writeToParcel writes them. Ints and strings
         * alternate irregularly, so a single misplaced read, such as reading remark before
         * create_uname, shifts every later value.
         */
        protected ListBean(Parcel in) {
            this.status = in.readInt();
            this.create_uname = in.readString();
            this.remark = in.readString();
            this.supplier_id = in.readInt();
            this.update_user = in.readInt();
            this.order_no = in.readString();
            this.warehouse_name = in.readString();
            this.house_name = in.readString();
            this.org_id = in.readInt();
            this.update_time = in.readString();
            this.status_desc = in.readString();
            this.arrive_date = in.readString();
            this.create_user = in.readInt();
            this.amount = in.readInt();
            this.create_time = in.readString();
            this.supplier_name = in.readString();
            this.abandon_reason = in.readString();
            this.org = in.readString();
            this.warehouse_id = in.readInt();
            this.id = in.readInt();
        }

        public String getHouse_name() {
            // Like the other accessors, this returns or sets the field exactly as Gson or the
            // Parcel filled it, with no conversion.
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_uname() {
            return create_uname;
        }

        public void setCreate_uname(String create_uname) {
            this.create_uname = create_uname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public int getOrg_id() {
            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getArrive_date() {
            return arrive_date;
        }

        public void setArrive_date(String arrive_date) {
            this.arrive_date = arrive_date;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getAbandon_reason() {
            return abandon_reason;
        }

        public void setAbandon_reason(String abandon_reason) {
            this.abandon_reason = abandon_reason;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public int getWarehouse_id() {
            return warehouse_id;
        }

        public void setWarehouse_id(int warehouse_id) {
            this.warehouse_id = warehouse_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This layout must match the constructor above field for field, starting with status
            // and ending with id. Adding a field means adding it at the same position in both
            // places.
            dest.writeInt(this.status);
            dest.writeString(this.create_uname);
            dest.writeString(this.remark);
            dest.writeInt(this.supplier_id);
            dest.writeInt(this.update_user);
            dest.writeString(this.order_no);
            dest.writeString(this.warehouse_name);
            dest.writeString(this.house_name);
            dest.writeInt(this.org_id);
            dest.writeString(this.update_time);
            dest.writeString(this.status_desc);
            dest.writeString(this.arrive_date);
            dest.writeInt(this.create_user);
            dest.writeInt(this.amount);
            dest.writeString(this.create_time);
            dest.writeString(this.supplier_name);
            dest.writeString(this.abandon_reason);
            dest.writeString(this.org);
            dest.writeInt(this.warehouse_id);
            dest.writeInt(this.id);
        }

        /**
         * Reached through the class loader lookup when readList unparcels the outer list, and by
         * any code that reads a single ListBean from a Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Allocates an array of nulls of the requested size.
                return new ListBean[size];
            }
        };
    }
}
