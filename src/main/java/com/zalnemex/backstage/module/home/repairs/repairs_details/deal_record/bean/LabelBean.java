/*
 * Carries one label as a numeric id and its display text, and flattens it to a Parcel and back so
 * lists of labels can be passed between components.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件描述：标签（评分描述）  id 与显示文字
 * Parcelable, since label lists travel in intents as parcelable array lists.
 */
public class LabelBean implements Parcelable {

    public int id;
    public String name;

    public LabelBean() {
    }

    /**
     * Reads id, then name, in the same order writeToParcel writes them. Changing the order on
     * either side alone would misread the parcel.
     */
    protected LabelBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
