/*
 * Event holding a list of strings and an int position; both are set once in the constructor and
 * only read afterwards through getters.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus;

import java.util.List;

public class HistoryTagEvent {
    private List<String> dataList;

    public HistoryTagEvent(List<String> dataList, int position) {
        this.dataList = dataList;
        this.position = position;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public int getPosition() {
        return position;
    }

    private int position;

}
