/*
 * Carries five ints about the task in progress and can be parceled: writeToParcel writes gid,
 * task_id, object_type, evaluate_type and status in that order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前巡检任务的信息,在任务、对象、评分各界面之间通过Bundle("taskBean")传递
 */
public class TaskBean implements Parcelable {

    private int gid;
    private int task_id;
    // 1:仓库 2:食堂 3:窗口
    private int object_type;
    private int evaluate_type;
    private int status;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public int getEvaluate_type() {
        return evaluate_type;
    }

    public void setEvaluate_type(int evaluate_type) {
        this.evaluate_type = evaluate_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so this order must match the reads in the Parcel
        // constructor; inserting or moving a field on one side only shifts every later value.
        dest.writeInt(this.gid);
        dest.writeInt(this.task_id);
        dest.writeInt(this.object_type);
        dest.writeInt(this.evaluate_type);
        dest.writeInt(this.status);
    }

    /**
     * Every field starts at 0 until its setter runs.
     */
    public TaskBean() {
    }

    protected TaskBean(Parcel in) {
        this.gid = in.readInt();
        this.task_id = in.readInt();
        this.object_type = in.readInt();
        this.evaluate_type = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public
     * static final.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
