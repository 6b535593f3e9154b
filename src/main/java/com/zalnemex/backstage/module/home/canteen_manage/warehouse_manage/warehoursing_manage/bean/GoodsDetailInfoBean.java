/*
 * Holds the details of one goods entry, text fields plus a count, a price and a total, along with
 * a nested EditResultBean flag, and moves them through a Parcel. writeToParcel and the protected
 * Parcel constructor handle the fields in one fixed order. CREATOR calls that constructor, so a
 * field added to one method must go at the same position in the other. The total is stored as
 * given and never derived from the count and price here.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDetailInfoBean implements Parcelable {

    private String name;
    private String adddr;
    private String oum;
    private String specifiction;
    private String pre_price;
    private String create_time;
    private int warehoursing_count;
    private float warehoursing_price;
    /**
     * A plain stored value. Nothing in this class keeps it equal to warehoursing_count times
     * warehoursing_price.
     */
    private float total;
    /**
     * Public, so callers can set it directly or through the setter, with the same effect.
     */
    public EditResultBean result;

    public String getAdddr() {
        return adddr;
    }

    public void setAdddr(String adddr) {
        this.adddr = adddr;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOum() {
        return oum;
    }

    public void setOum(String oum) {
        this.oum = oum;
    }

    public String getPre_price() {
        return pre_price;
    }

    public void setPre_price(String pre_price) {
        this.pre_price = pre_price;
    }

    public String getSpecifiction() {
        return specifiction;
    }

    public void setSpecifiction(String specifiction) {
        this.specifiction = specifiction;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getWarehoursing_count() {
        return warehoursing_count;
    }

    public void setWarehoursing_count(int warehoursing_count) {
        this.warehoursing_count = warehoursing_count;
    }

    public float getWarehoursing_price() {
        return warehoursing_price;
    }

    public void setWarehoursing_price(float warehoursing_price) {
        this.warehoursing_price = warehoursing_price;
    }

    public EditResultBean getResult() {
        return result;
    }

    public void setResult(EditResultBean result) {
        this.result = result;
    }

    public GoodsDetailInfoBean() {
    }

    /**
     * A single boolean flag, parcelled as one byte.
     */
    public static class EditResultBean implements Parcelable {

        private boolean result_code;

        public boolean isResult_code() {
            return result_code;
        }

        public void setResult_code(boolean result_code) {
            this.result_code = result_code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as 1 or 0. The read treats any nonzero byte as true.
            dest.writeByte(this.result_code ? (byte) 1 : (byte) 0);
        }

        public EditResultBean() {
        }

        protected EditResultBean(Parcel in) {
            this.result_code = in.readByte() != 0;
        }

        public static final Parcelable.Creator<EditResultBean> CREATOR = new Parcelable.Creator<EditResultBean>() {
            @Override
            public EditResultBean createFromParcel(Parcel source) {
                return new EditResultBean(source);
            }

            @Override
            public EditResultBean[] newArray(int size) {
                return new EditResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.adddr);
        dest.writeString(this.oum);
        dest.writeString(this.specifiction);
        dest.writeString(this.pre_price);
        dest.writeString(this.create_time);
        dest.writeInt(this.warehoursing_count);
        dest.writeFloat(this.warehoursing_price);
        dest.writeFloat(this.total);
        // writeParcelable writes the class name before the object's own data, so the reader needs
        // a class loader to resolve that name.
        dest.writeParcelable(this.result, flags);
    }

    protected GoodsDetailInfoBean(Parcel in) {
        this.name = in.readString();
        this.adddr = in.readString();
        this.oum = in.readString();
        this.specifiction = in.readString();
        this.pre_price = in.readString();
        this.create_time = in.readString();
        this.warehoursing_count = in.readInt();
        this.warehoursing_price = in.readFloat();
        this.total = in.readFloat();
        // EditResultBean's class loader is used to resolve the class name written by
        // writeParcelable.
        this.result = in.readParcelable(EditResultBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract uses CREATOR to rebuild the bean and arrays of it.
     */
    public static final Parcelable.Creator<GoodsDetailInfoBean> CREATOR = new Parcelable.Creator<GoodsDetailInfoBean>() {
        @Override
        public GoodsDetailInfoBean createFromParcel(Parcel source) {
            return new GoodsDetailInfoBean(source);
        }

        @Override
        public GoodsDetailInfoBean[] newArray(int size) {
            return new GoodsDetailInfoBean[size];
        }
    };
}
