/*
 * Holds one purchase request and makes it parcelable: writeToParcel writes the number, the
 * creation time and the material rows in that order, and the Parcel constructor reads them back
 * the same way, rebuilding each row with EXMaterielListBean.CREATOR.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One purchase request (请购单) not yet delivered, with its material rows. Filled by Gson by field
 * name and returned to the delivery screens as a Parcelable extra.
 */
public class BuyerRequestBean implements Parcelable {

    /**
     * 请购单号
     */
    private String apply_no;
    private String create_time;
    private List<EXMaterielListBean> materiel_list;

    public String getApply_no() {
        return apply_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<EXMaterielListBean> getMateriel_list() {
        return materiel_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apply_no);
        dest.writeString(this.create_time);
        // writeTypedList writes a count and then each row; a null list is written as -1 and
        // createTypedArrayList turns that back into null.
        dest.writeTypedList(this.materiel_list);
    }

    /**
     * The only constructor takes a Parcel; it is reached through CREATOR.
     */
    protected BuyerRequestBean(Parcel in) {
        this.apply_no = in.readString();
        this.create_time = in.readString();
        this.materiel_list = in.createTypedArrayList(EXMaterielListBean.CREATOR);
    }

    public static final Parcelable.Creator<BuyerRequestBean> CREATOR = new Parcelable.Creator<BuyerRequestBean>() {
        @Override
        public BuyerRequestBean createFromParcel(Parcel source) {
            return new BuyerRequestBean(source);
        }

        @Override
        public BuyerRequestBean[] newArray(int size) {
            return new BuyerRequestBean[size];
        }
    };
}
