/*
 * Maps one row of the room table, a photo awaiting upload, keyed by task, object type and object;
 * ORMLite creates the table from the annotated fields and builds rows through the public
 * no-argument constructor.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// 宿舍巡检待上传的照片
@DatabaseTable(tableName = "room")
public class RoomLiteBean {

    /**
     * Assigned by the database when a row is created, so a freshly built object holds 0 here.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "task_id")
    private int task_id;
    @DatabaseField(columnName = "object_type")
    private int object_type;
    @DatabaseField(columnName = "object_id")
    private int object_id;
    /**
     * apartment_id and floor_id are columns the apartment table does not have.
     */
    @DatabaseField(columnName = "apartment_id")
    private int apartment_id;
    @DatabaseField(columnName = "floor_id")
    private int floor_id;
    @DatabaseField(columnName = "img")
    private String img;

    public RoomLiteBean() {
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
