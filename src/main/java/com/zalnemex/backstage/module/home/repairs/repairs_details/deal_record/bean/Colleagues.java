/*
 * Holds a group record and its users as plain public fields, passed between screens through Java
 * serialization. Each entry in user_list is a UserBean, which keeps the server's user fields plus
 * an isSelect flag for selection state on the client.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.zalnemex.backstage.module.home.search.bean.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Colleagues implements Serializable{
    public String name;
    public int parent_id;
    public int campus_id;
    public int supervisor_id;
    public int create_user;
    public int update_user;
    public int is_valid;
    public String create_time;
    public String update_time;
    public int id;
    public ArrayList<UserBean> user_list;

    /**
     * UserBean is a non-static inner class, so each instance keeps a reference to its enclosing
     * Colleagues. Serializing a UserBean therefore also writes that Colleagues, which works only
     * while both stay Serializable.
     */
    public class UserBean extends Bean implements Serializable{
        public String user_no;
        public String avatar;
        public String passwd;
        public int sex;
        public String phone;
        public String position;
        public String email;
        public int org_id;
        public int campus_id;
        public int create_user;
        public int update_user;
        public int is_valid;
        public String create_time;
        public String update_time;
        public int id;
        public String name;
        public boolean isSelect;   //增加一个是否是添加
    }
}
