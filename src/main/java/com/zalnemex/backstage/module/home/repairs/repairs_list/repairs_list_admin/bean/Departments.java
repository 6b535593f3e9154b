/*
 * Groups staff under departments. The outer list holds Department entries, each with its own
 * StaffInfo list and selection flag, and add builds that outer list on demand.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnemex.backstage.module.home.search.bean.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Departments implements Serializable {

    @SerializedName("body")
    public ArrayList<Department> list;

    /**
     * Creates the list on the first call, so adding works whether or not deserialization filled
     * it.
     */
    public void add(Department dep) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(dep);
    }

    public static class Department extends Bean implements Serializable {
        @SerializedName("campus_id")
        public int id;

        @SerializedName("name")
        public String department_name;

        @SerializedName("user_list")
        public List<StaffInfo> list;
        /**
         * Not annotated, so Gson reads the key isSelect if it is present; otherwise the flag stays
         * false.
         */
        public boolean isSelect;

        public static class StaffInfo implements Serializable {
            public int id;
            public String user_no;
            public String name;
            public String position;
            public String phone;
            public String avatar;
            public String department_name;
            public int order_count;
            /**
             * Each staff member carries a separate selection flag, independent of the flag on the
             * enclosing Department.
             */
            public boolean isSelect;
        }
    }

}
