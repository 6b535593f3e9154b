package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user_info of a PhotoOrder; it travels inside the order's parcel.
 * No field of it is read yet, so the parcel holds nothing for it.
 */
public class UserInfo implements Parcelable {

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
