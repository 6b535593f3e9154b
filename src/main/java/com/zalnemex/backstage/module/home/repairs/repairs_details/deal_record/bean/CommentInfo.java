package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a PhotoOrder's cmnt_list (评论); written to the order's parcel as a typed list.
 * No field of it is read yet, so the parcel holds nothing for it.
 */
public class CommentInfo implements Parcelable {

    public CommentInfo() {
    }

    protected CommentInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
