/*
 * Holds one warehousing record's detail as display-ready text, including its total, plus a list of
 * GoodsInfoBean lines, each with a name, combined price-and-count text and a line total. Every
 * field is a String or that list, so nothing here parses, checks or sums numbers; callers supply
 * the text through the setters. Parcelling writes the eleven strings and then the list, which
 * writeList stores with each element's class name. The Parcel constructor reads them back in the
 * same order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WareHoursingListDetailBean implements Parcelable {
    /**
     * 进仓单类别
     */
    private String type;
    /**
     * 进仓批号
     */
    private String batchID;
    /**
     * 采购单号
     */
    private String buyID;
    /**
     * 仓库名称
     */
    private String warehourseName;
    /**
     * 供应商
     */
    private String provider;
    /**
     * 总计
     */
    private String total;
    /**
     * 联系电话
     */
    private String contact;
    /**
     * 备注
     */
    private String marks;
    /**
     * 归属部门
     */
    private String department;
    /**
     * 制单人
     */
    private String makeListPerson;
    /**
     * 制单时间
     */
    private String makeLstTime;
    /**
     * 商品信息
     */
    private List<GoodsInfoBean> goodsInfoBeen;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public String getBuyID() {
        return buyID;
    }

    public void setBuyID(String buyID) {
        this.buyID = buyID;
    }

    public String getWarehourseName() {
        return warehourseName;
    }

    public void setWarehourseName(String warehourseName) {
        this.warehourseName = warehourseName;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTotal() {
        // total is plain text holding whatever was set. It is not computed from the GoodsInfoBean
        // line totals.
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMakeListPerson() {
        return makeListPerson;
    }

    public void setMakeListPerson(String makeListPerson) {
        this.makeListPerson = makeListPerson;
    }

    public String getMakeLstTime() {
        return makeLstTime;
    }

    public void setMakeLstTime(String makeLstTime) {
        this.makeLstTime = makeLstTime;
    }

    public List<GoodsInfoBean> getGoodsInfoBeen() {
        // Returns the held list itself, so edits by the caller change this bean.
        return goodsInfoBeen;
    }

    public void setGoodsInfoBeen(List<GoodsInfoBean> goodsInfoBeen) {
        this.goodsInfoBeen = goodsInfoBeen;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and string-holding beans are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in the order the Parcel constructor reads them. writeString records null,
        // so a null field comes back null.
        dest.writeString(this.type);
        dest.writeString(this.batchID);
        dest.writeString(this.buyID);
        dest.writeString(this.warehourseName);
        dest.writeString(this.provider);
        dest.writeString(this.total);
        dest.writeString(this.contact);
        dest.writeString(this.marks);
        dest.writeString(this.department);
        dest.writeString(this.makeListPerson);
        dest.writeString(this.makeLstTime);
        // writeList records the size, or -1 for a null list, then writes each GoodsInfoBean with
        // its class name ahead of its three strings.
        dest.writeList(this.goodsInfoBeen);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public WareHoursingListDetailBean() {
    }

    protected WareHoursingListDetailBean(Parcel in) {
        this.type = in.readString();
        this.batchID = in.readString();
        this.buyID = in.readString();
        this.warehourseName = in.readString();
        this.provider = in.readString();
        this.total = in.readString();
        this.contact = in.readString();
        this.marks = in.readString();
        this.department = in.readString();
        this.makeListPerson = in.readString();
        this.makeLstTime = in.readString();
        // readList appends into this new list, so a list written as null is read back as an empty
        // list, not null.
        this.goodsInfoBeen = new ArrayList<GoodsInfoBean>();
        // The GoodsInfoBean class loader is what the Parcel uses to resolve each element's stored
        // class name and reach GoodsInfoBean.CREATOR.
        in.readList(this.goodsInfoBeen, GoodsInfoBean.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild the detail bean from a Parcel.
     */
    public static final Parcelable.Creator<WareHoursingListDetailBean> CREATOR = new Parcelable.Creator<WareHoursingListDetailBean>() {
        @Override
        public WareHoursingListDetailBean createFromParcel(Parcel source) {
            return new WareHoursingListDetailBean(source);
        }

        @Override
        public WareHoursingListDetailBean[] newArray(int size) {
            return new WareHoursingListDetailBean[size];
        }
    };

    /**
     * One goods line made of three strings. priceAndCount keeps price and count in a single text
     * value, so nothing here can separate them or check them against total.
     */
    public static class GoodsInfoBean implements Parcelable {

        private String goodsName;
        private String priceAndCount;
        private String total;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPriceAndCount() {
            return priceAndCount;
        }

        public void setPriceAndCount(String priceAndCount) {
            this.priceAndCount = priceAndCount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes goodsName, priceAndCount and total in that order; the Parcel constructor
            // below must read them in the same order.
            dest.writeString(this.goodsName);
            dest.writeString(this.priceAndCount);
            dest.writeString(this.total);
        }

        /**
         * Leaves all three strings null until the setters fill them.
         */
        public GoodsInfoBean() {
        }

        protected GoodsInfoBean(Parcel in) {
            this.goodsName = in.readString();
            this.priceAndCount = in.readString();
            this.total = in.readString();
        }

        /**
         * Found through the class loader lookup when the outer bean's readList rebuilds each goods
         * line.
         */
        public static final Parcelable.Creator<GoodsInfoBean> CREATOR = new Parcelable.Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel source) {
                return new GoodsInfoBean(source);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };
    }
}
