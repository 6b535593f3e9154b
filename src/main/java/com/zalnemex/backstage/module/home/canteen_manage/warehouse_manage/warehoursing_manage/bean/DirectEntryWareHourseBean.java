/*
 * Models the body of the direct-entry options reply as lists that Gson fills by JSON key.
 * WarehouseListBean and UserListBean are Parcelable, so a picked item can go back in an Intent
 * extra. Each one writes its fields in the same order its Parcel constructor reads them. Suppliers
 * reuse the shared SupplierListBean type, and both buyer lists share one item type.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of warehouse/entry/query_aggr: the suppliers, warehouses and buyers (all and recently
 * used) a direct entry can pick from. Gson fills the fields by JSON key.
 */
public class DirectEntryWareHourseBean {

    /**
     * A key missing from the JSON leaves its list null, so each getter can return null and callers
     * check before iterating.
     */
    public static class BodyBean {

        /**
         * Items are SupplierListBean, the same Parcelable type that the supplier list screens use.
         */
        private List<SupplierListBean> supplier_list;
        private List<WarehouseListBean> warehouse_list;
        /**
         * 全部采购员
         */
        private List<UserListBean> user_list;
        /**
         * 常用采购员
         */
        private List<UserListBean> used_list;

        public List<SupplierListBean> getSupplier_list() {
            return supplier_list;
        }

        public List<WarehouseListBean> getWarehouse_list() {
            return warehouse_list;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public List<UserListBean> getUsed_list() {
            return used_list;
        }

        /**
         * One warehouse, returned from the warehouse picker under "part_warehourse".
         */
        public static class WarehouseListBean implements Parcelable {

            private String name;

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The single name is written here and read back in the constructor below; a new
                // field must be added to both places in the same order.
                dest.writeString(this.name);
            }

            protected WarehouseListBean(Parcel in) {
                this.name = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field by name to rebuild the object from
             * a Parcel; newArray only allocates an empty array.
             */
            public static final Parcelable.Creator<WarehouseListBean> CREATOR = new Parcelable.Creator<WarehouseListBean>() {
                @Override
                public WarehouseListBean createFromParcel(Parcel source) {
                    return new WarehouseListBean(source);
                }

                @Override
                public WarehouseListBean[] newArray(int size) {
                    return new WarehouseListBean[size];
                }
            };
        }

        /**
         * One buyer (采购员). uid is the user id, id the record id; callers send one or the other
         * depending on which list the buyer was picked from.
         */
        public static class UserListBean implements Parcelable {

            private int id;
            private int uid;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order id, uid, name, phone must match the reads in the Parcel constructor;
                // swapping the two ints would quietly exchange id and uid, since nothing tells
                // them apart.
                dest.writeInt(this.id);
                dest.writeInt(this.uid);
                dest.writeString(this.name);
                // A null phone or name is written as a null string and read back as null.
                dest.writeString(this.phone);
            }

            protected UserListBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readInt();
                this.name = in.readString();
                this.phone = in.readString();
            }

            public static final Parcelable.Creator<UserListBean> CREATOR = new Parcelable.Creator<UserListBean>() {
                @Override
                public UserListBean createFromParcel(Parcel source) {
                    return new UserListBean(source);
                }

                @Override
                public UserListBean[] newArray(int size) {
                    return new UserListBean[size];
                }
            };
        }
    }
}
