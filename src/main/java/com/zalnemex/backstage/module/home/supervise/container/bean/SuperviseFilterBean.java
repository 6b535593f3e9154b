/*
 * Holds the filter configuration that the sort-list request returns: a list of tags and a list of
 * zones, each carrying nested SubBean entries. The field names follow the snake_case JSON keys
 * that the model's Gson TypeToken parses into this shape.
 */
package com.zalnemex.backstage.module.home.supervise.container.bean;

import java.io.Serializable;
import java.util.List;

public class SuperviseFilterBean implements Serializable {
    public List<TagBean> tag_list;
    public List<ZoneBean> zone_list;

    public class SubBean {
        public int id;
        public int parent_id;
        public String name;
        /**
         * sub_list holds further SubBean entries, so categories can nest to any depth.
         */
        public List<SubBean> sub_list;
    }

    public class TagBean {
        public int id;
        public String name;
        public List<SubBean> sub_list;
    }

    public class ZoneBean {
        public int id;
        public int campus_id;
        public String name;
        public int status;
        public List<SubBean> item_list;
    }
}
