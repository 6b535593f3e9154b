/*
 * Holds ten integer ids and flags for one area record and carries them between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Android rebuilds instances through CREATOR, which calls that
 * constructor. Because every field is an int, a mismatch between the write order and the read
 * order would not fail; values would just land in the wrong fields. toString lists every field for
 * logging.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAreaInfoBean implements Parcelable {
    private int floor_id;
    private int project_id;
    private int area_id;
    private int task_id;
    private int evaluate_type;
    private int object_type;
    private int object_id;
    private int is_complete;
    private int gid;
    private int app_id;

    public int getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getEvaluate_type() {
        return evaluate_type;
    }

    public void setEvaluate_type(int evaluate_type) {
        this.evaluate_type = evaluate_type;
    }

    public int getObject_type() {
        return object_type;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written, with no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor; adding a field
        // means adding it at the same place in both.
        dest.writeInt(this.floor_id);
        dest.writeInt(this.project_id);
        dest.writeInt(this.area_id);
        dest.writeInt(this.task_id);
        dest.writeInt(this.evaluate_type);
        dest.writeInt(this.object_type);
        dest.writeInt(this.object_id);
        dest.writeInt(this.is_complete);
        dest.writeInt(this.gid);
        dest.writeInt(this.app_id);
    }

    /**
     * Leaves every field at 0 until a setter is called.
     */
    public MyAreaInfoBean() {
    }

    /**
     * Reads the ints in the exact order writeToParcel wrote them, so floor_id comes first and
     * app_id comes last.
     */
    protected MyAreaInfoBean(Parcel in) {
        this.floor_id = in.readInt();
        this.project_id = in.readInt();
        this.area_id = in.readInt();
        this.task_id = in.readInt();
        this.evaluate_type = in.readInt();
        this.object_type = in.readInt();
        this.object_id = in.readInt();
        this.is_complete = in.readInt();
        this.gid = in.readInt();
        this.app_id = in.readInt();
    }

    /**
     * Parcel looks this field up by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<MyAreaInfoBean> CREATOR = new Creator<MyAreaInfoBean>() {
        public MyAreaInfoBean createFromParcel(Parcel source) {
            return new MyAreaInfoBean(source);
        }

        public MyAreaInfoBean[] newArray(int size) {
            return new MyAreaInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // The order here differs from the parcel order, but it only affects the log text, not
        // serialization.
        return "MyAreaInfoBean{" +
                "app_id=" + app_id +
                ", gid=" + gid +
                ", is_complete=" + is_complete +
                ", project_id=" + project_id +
                ", area_id=" + area_id +
                ", task_id=" + task_id +
                ", evaluate_type=" + evaluate_type +
                ", object_type=" + object_type +
                ", object_id=" + object_id +
                ", floor_id=" + floor_id +
                '}';
    }
}
