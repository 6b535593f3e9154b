/*
 * Maps one row of the apartment table, a photo kept on the device until it is uploaded; ORMLite
 * builds rows through the public no-argument constructor and reads or writes the annotated fields
 * directly.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// 公寓楼公区巡检待上传的照片
@DatabaseTable(tableName = "apartment")
public class ApartmentOrmLiteBean {

    /**
     * Assigned by the database when a row is inserted, so a newly built object holds 0 here and no
     * accessor sets it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "task_id")
    private int task_id;
    @DatabaseField(columnName = "object_type")
    private int object_type;
    @DatabaseField(columnName = "object_id")
    private int object_id;
    @DatabaseField(columnName = "img")
    private String img;

    public ApartmentOrmLiteBean() {
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
