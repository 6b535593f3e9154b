/*
 * Wraps a list of BuyerRequestBean so it can be passed between Android components as one
 * Parcelable. writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds
 * it through BuyerRequestBean.CREATOR. Both sides therefore rely on that bean's own parcel format.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuyerRequestionList implements Parcelable {

    private List<BuyerRequestBean> list;

    public List<BuyerRequestBean> getList() {
        return list;
    }

    public void setList(List<BuyerRequestBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList turns that marker back
        // into null.
        dest.writeTypedList(this.list);
    }

    public BuyerRequestionList() {
    }

    protected BuyerRequestionList(Parcel in) {
        this.list = in.createTypedArrayList(BuyerRequestBean.CREATOR);
    }

    public static final Parcelable.Creator<BuyerRequestionList> CREATOR = new Parcelable.Creator<BuyerRequestionList>() {
        @Override
        public BuyerRequestionList createFromParcel(Parcel source) {
            return new BuyerRequestionList(source);
        }

        @Override
        public BuyerRequestionList[] newArray(int size) {
            return new BuyerRequestionList[size];
        }
    };
}
