/*
 * Holds one named group of inspection index entries, each carrying only a name, as the model's
 * index list builds them.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean;

import java.io.Serializable;
import java.util.List;

public class PollingIndexsBean implements Serializable{
    public String index_name;
    public List<PollingIndexBean> list;

    public static class PollingIndexBean {
        public String name;
    }
}
