/*
 * Event object with four constructors: a status with a position, a key with a message, a position
 * alone, or a key with any object. Fields that a constructor does not take stay null or 0.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

public class MyEvent {

    public String key;
    public int status;
    public int position;
    private String msg;
    private Object obj;

    public MyEvent(int status, int position) {
        this.status = status;
        this.position = position;
    }

    public MyEvent(String key, String msg) {
        this.key = key;
        this.msg = msg;
    }

    public MyEvent(int position) {
        this.position = position;
    }

    public MyEvent(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * msg and obj are private and are read through these getters, while key, status and position
     * are read directly as public fields.
     */
    public Object getObject() {
        return obj;
    }

    @Override
    public String toString() {
        return "MyEvent{" +
                "status=" + status +
                ", position=" + position +
                ", key='" + key + '\'' +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
