/*
 * Models a page of order search results: a count alongside a list of OrderInfo, each holding the
 * order's scalar fields and nested user, repair user, address, extra-flag and expiring-user
 * objects. Every class here implements Serializable, so the whole tree can be serialized. The
 * nested classes are inner classes, so each instance holds its enclosing object, and serializing
 * one also writes that enclosing object.
 */
package com.zalnemex.backstage.module.home.search.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchOrderInfos implements Serializable, BaseBean {

    /**
     * Nothing here ties count to list.size(); the two are set independently.
     */
    public int count;
    public ArrayList<OrderInfo> list;

    public class ExpireUser implements Serializable {
        public String name;
        public String phone;
    }

    public class OrderInfo implements Serializable,BaseBean {

        public int id;
        public String order_no;
        public String desc;
        public int status;
        public String status_desc;
        public String create_time;
        public int state;
        public int org_id;
        public int area_one_id;
        public String item_one_name;
        public String item_two_name;
        public int is_trans;
        public int is_cmnted;
        public int is_problem;
        public int is_noted;
        public UserInfo user_info;
        public String reason;
        public RepairUser repair_user;
        public ExpireUser expire_user;
        public AddInfo addr_info;
        public ExtraInfo extra_info;
        /**
         * Left null if never assigned, like every reference field in these classes.
         */
        public ArrayList<String> img_list;

        public class UserInfo implements Serializable {
            public int id;
            public String name;
            public String phone;
            public String avatar;
        }

        public class RepairUser implements Serializable {
            public int id;
            public String name;
            public String phone;
        }

        public class AddInfo implements Serializable {
            public int id;
            public String name;
            public String phone;
            public String desc;
            public String area_one_name;
            public String area_two_name;
            public String zone_name;
        }

        public class ExtraInfo implements Serializable {
            public int is_org_trans;
            public int is_accept_comment;
            public int is_user_trans;
        }


    }
}
