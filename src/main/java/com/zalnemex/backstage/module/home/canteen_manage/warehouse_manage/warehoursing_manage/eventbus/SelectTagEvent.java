/*
 * Event holding a boolean flag and an info string, both set in the constructor; the flag is read
 * back through isEmpty().
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus;

public class SelectTagEvent {
    public SelectTagEvent(boolean isEmpty, String mInfo) {
        this.isEmpty = isEmpty;
        this.info=mInfo;
    }

    public String getInfo() {
        return info;
    }

    public boolean isEmpty(){
        return isEmpty;
    }
    private boolean isEmpty;
    private String info;
}
