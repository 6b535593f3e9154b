/*
 * Carries the details of one inspection project, as delivered to the view by
 * getPollingItemDetails: its zone, dates, creator, object and evaluation types with their display
 * text, its status, and two lists. Target indexes and inspected objects each hold a tree of
 * SubBean nodes, which nest through their own sub_list to any depth.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean;

import java.io.Serializable;
import java.util.List;

public class PollingItemDetails implements Serializable {
    public int id;
    public int zone_id;
    public String zone_name;
    public String name;
    public String start_date;
    public String end_date;
    public String create_time;
    public String create_uname;
    public int object_type;
    public String object_type_desc;
    public int evaluate_type;
    public String evaluate_type_desc;
    public String status;
    public String status_desc;
    //    任务描述
    public String summary;
    /**
     * target_count and object_count arrive alongside the lists, and nothing here keeps them equal
     * to the list sizes.
     */
    public int target_count;
    public int object_count;
    //    巡检指标
    public List<TargetBean> target_list;
    //    (点或区域)对象列表
    public List<PollingObject> object_list;


    public static class PollingObject implements Serializable {
        public int id;
        public String name;
        public int warehouse_id;
        public List<SubBean> sub_list;
    }

    public class TargetBean implements Serializable {
        public int id;
        public String name;
        public int full_score;
        public List<SubBean> sub_list;
    }

//下级指标

    public static class SubBean implements Serializable {
        public int id;
        public String name;
        public int team_id;
        public String pos_code;
        public List<SubBean> sub_list;
    }
}
