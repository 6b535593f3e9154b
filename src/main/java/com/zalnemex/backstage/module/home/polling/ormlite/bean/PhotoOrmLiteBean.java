/*
 * Declares the annotated columns once in an abstract parent, and ORMLite folds them into each
 * subclass's table, so a column added here appears in all three tables after they are recreated.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * The columns of a photo waiting for upload, shared by the canteen, warehouse and window tables.
 */
public abstract class PhotoOrmLiteBean {

    /**
     * Filled in by the database on insert; with no setter, a new object keeps 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "task_id")
    private int task_id;
    @DatabaseField(columnName = "object_id")
    private int object_id;
    /**
     * Unlike the apartment and room tables, these rows carry target_id and have no object_type
     * column.
     */
    @DatabaseField(columnName = "target_id")
    private int target_id;
    @DatabaseField(columnName = "img")
    private String img;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
