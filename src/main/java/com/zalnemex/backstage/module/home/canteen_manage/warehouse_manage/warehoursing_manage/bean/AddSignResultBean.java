/*
 * Carries a boolean result and a File through a Parcel. writeToParcel writes resultCode as one
 * byte and then savePath as a Serializable. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class AddSignResultBean implements Parcelable {
    private boolean resultCode;
    private File savePath;

    public boolean isResultCode() {
        return resultCode;
    }

    public void setResultCode(boolean resultCode) {
        this.resultCode = resultCode;
    }

    public File getSavePath() {
        return savePath;
    }

    public void setSavePath(File savePath) {
        this.savePath = savePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.resultCode ? (byte) 1 : (byte) 0);
        // java.io.File is Serializable, so it can go through writeSerializable. The read must stay
        // second, after the byte.
        dest.writeSerializable(this.savePath);
    }

    public AddSignResultBean() {
    }

    protected AddSignResultBean(Parcel in) {
        this.resultCode = in.readByte() != 0;
        this.savePath = (File) in.readSerializable();
    }

    /**
     * Android's Parcelable contract uses CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<AddSignResultBean> CREATOR = new Parcelable.Creator<AddSignResultBean>() {
        @Override
        public AddSignResultBean createFromParcel(Parcel source) {
            return new AddSignResultBean(source);
        }

        @Override
        public AddSignResultBean[] newArray(int size) {
            return new AddSignResultBean[size];
        }
    };

    @Override
    public String toString() {
        // savePath is printed through File.toString, which gives its path.
        return "AddSignResultBean{" +
                "resultCode=" + resultCode +
                ", savePath=" + savePath +
                '}';
    }
}
