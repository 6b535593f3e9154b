/*
 * Event object that carries a string key plus at most one payload. The constructor chosen decides
 * which of msg, position or obj is set, and the other fields stay null or 0.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

public class JSJEvent {

    public String key;
    /**
     * No constructor sets status, so it stays 0 unless it is assigned directly.
     */
    public int status;
    public int position;
    private String msg;
    private Object obj;

    public JSJEvent(String key, String msg) {
        this.key = key;
        this.msg = msg;
    }

    public JSJEvent(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public JSJEvent(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    /**
     * Key-only form, for events that need no payload.
     */
    public JSJEvent(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }

    public Object getObj() {
        return obj;
    }

    public int getPosition() {
        return position;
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
