/*
 * Holds the login response body that Gson fills from JSON. It carries the staff profile, a nested
 * session with its id, and a list of app entries.
 */
package com.zalnemex.backstage.module.commit.login.login_.bean;

import com.zalnemex.backstage.module.home.home.bean.AppBean;

import java.util.List;

public class UserBeanNew {

    public int id;
    public String user_no;
    public String real_name;
    public String phone;
    public String avatar;
    public int sex;
    public int campus_id;
    public String position;
    /**
     * LoginActivity reads this: 0 opens the account-safety screen, and any other value opens the
     * main screen.
     */
    public int is_modify_pwd;
    public SessionBean session;
    public List<AppBean> app_list;


    public static class SessionBean {
        /**
         * Copied into the userInfo preferences under key sid after a successful login.
         */
        public String sid;
    }
}
