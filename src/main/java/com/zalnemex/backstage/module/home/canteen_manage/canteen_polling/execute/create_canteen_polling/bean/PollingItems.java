/*
 * Holds one page of inspection projects from getCanteenPollingItemList: a total count plus the
 * page's items, each with an id, name, summary and a selection flag.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean;

import java.io.Serializable;
import java.util.List;

public class PollingItems implements Serializable {
    public int count;
    public List<PollingItemBean> list;

    public  class PollingItemBean implements Serializable {

        public int id;
        public String name;
        public String summary;
        public boolean isSelect; //是否选中
    }
}
