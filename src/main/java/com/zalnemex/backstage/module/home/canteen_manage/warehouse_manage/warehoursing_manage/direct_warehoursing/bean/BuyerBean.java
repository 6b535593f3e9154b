/*
 * Holds two contact lists, used buyers and all buyers, for the contact adapter, and can be sent in
 * a Parcel. writeToParcel writes usedBuyer and then allbuyer, and the Parcel constructor reads
 * them back in that same order, so the two must stay in step.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;

import java.util.List;

public class BuyerBean implements Parcelable {
    private List<DirectEntryWareHourseBean.BodyBean.UserListBean> allbuyer;
    private List<DirectEntryWareHourseBean.BodyBean.UserListBean> usedBuyer;

    public BuyerBean() {
    }

    public List<DirectEntryWareHourseBean.BodyBean.UserListBean> getAllbuyer() {
        return allbuyer;
    }

    public void setAllbuyer(List<DirectEntryWareHourseBean.BodyBean.UserListBean> allbuyer) {
        this.allbuyer = allbuyer;
    }

    public List<DirectEntryWareHourseBean.BodyBean.UserListBean> getUsedBuyer() {
        return usedBuyer;
    }

    public void setUsedBuyer(List<DirectEntryWareHourseBean.BodyBean.UserListBean> usedBuyer) {
        this.usedBuyer = usedBuyer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        dest.writeTypedList(this.usedBuyer);
        dest.writeTypedList(this.allbuyer);
    }

    protected BuyerBean(Parcel in) {
        this.usedBuyer = in.createTypedArrayList(DirectEntryWareHourseBean.BodyBean.UserListBean.CREATOR);
        this.allbuyer = in.createTypedArrayList(DirectEntryWareHourseBean.BodyBean.UserListBean.CREATOR);
    }

    /**
     * Rebuilds beans through the Parcel constructor; newArray only sizes an empty array.
     */
    public static final Creator<BuyerBean> CREATOR = new Creator<BuyerBean>() {
        @Override
        public BuyerBean createFromParcel(Parcel source) {
            return new BuyerBean(source);
        }

        @Override
        public BuyerBean[] newArray(int size) {
            return new BuyerBean[size];
        }
    };
}
