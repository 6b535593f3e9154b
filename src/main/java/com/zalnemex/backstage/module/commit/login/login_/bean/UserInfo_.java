/*
 * Reads the logged-in user's data back from three private SharedPreferences files (userInfo,
 * campusInfo and orgInfo) and wipes all three on logout. Each getter queries its preference file
 * on every call rather than returning a field, so a value written elsewhere, such as by
 * LoginModelImpl after login, is seen at once. A missing key yields 0, an empty string or false.
 * The inner bean classes are non-static views over the campus and org files, so they need an
 * enclosing instance. The constructor opens the files, so it must run before any getter.
 */
package com.zalnemex.backstage.module.commit.login.login_.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.utils.PreferenceHelper;

public class UserInfo_ {
    /**
     * Same file name that LoginModelImpl writes to and LoginActivity opens, so keys stored there
     * are read here.
     */
    private static final String SP_USER_NAME = "userInfo";
    private SharedPreferences userInfo;
    /**
     * Editors are created once in the constructor and reused by clearUserInfo.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences campusInfo;
    private SharedPreferences.Editor campus_Info;
    private SharedPreferences orgInfo;
    private SharedPreferences.Editor org_Info;
    private String sid;
    private boolean is_login;
    private int sex;
    private String user_no;
    private int id;
    private int campus_id;
    private String name;
    private String phone;
    private String avatar;
    private int org_id;
    private int is_valid;
    private int is_admin;
    private int is_first_login;
    private int is_super;

    public String getPosition() {
        return userInfo.getString("position", "");
    }

    private String position;
    private String email;

    public String getEmail() {
        return  userInfo.getString("email","");
    }

    public String getSid() {
        return userInfo.getString("sid","");
    }

    /**
     * Reads key isLogin, not is_login; LoginModelImpl sets it to true on a successful login.
     */
    public boolean getIs_login() {
        return userInfo.getBoolean("isLogin",false);
    }


    public int getSex() {
        return userInfo.getInt("sex",0);
    }

    public int getIs_admin() {
        return userInfo.getInt("is_admin",0);
    }

    public String getUser_no() {
        return userInfo.getString("user_no","");
    }

    public int getIs_super() {
        return userInfo.getInt("is_super",0);
    }

    public int getId() {
        return userInfo.getInt("id",0);
    }

    public int getCampus_id() {
        return userInfo.getInt("campus_id",0);
    }

    /**
     * Key name holds the real_name field of the login response.
     */
    public String getName() {
        return userInfo.getString("name","");
    }

    public String getPhone() {
        return userInfo.getString("phone","");
    }

    public int getOrg_id() {
        return userInfo.getInt("org_id",0);
    }

    /**
     * Each getter reads the campusInfo file of the enclosing instance, so any two beans from
     * getCampus_info return the same values.
     */
    public class CampusInfoBean {
        private int id;


        public int getId() {
            return campusInfo.getInt("id",0);
        }

        private String name;
        private String create_time;
        private String update_time;


        public String getAddress() {
            return campusInfo.getString("address","");
        }

        private String address;

        public String getLogo_img() {
            return campusInfo.getString("logo_img","");
        }

        private String logo_img;

        public String getCreate_time() {
            return campusInfo.getString("create_time","");
        }

        public int getCreate_user() {
            return campusInfo.getInt("create_user",0);
        }

        private int create_user;

        public String getUpdate_time() {
            return campusInfo.getString("update_time","");
        }

        public int getUpdate_user() {
            return campusInfo.getInt("update_user",0);
        }

        private int update_user;

        public String getName() {
            return campusInfo.getString("name","");
        }

        public int getStatus() {
            return campusInfo.getInt("status",0);
        }

        private int status;

        public String getScreen_img() {
            return campusInfo.getString("screen_img","");
        }

        private String screen_img;

    }

    public int getIs_valid() {
        return userInfo.getInt("is_valid",0);
    }

    public String getAvatar() {
        return userInfo.getString("avatar","");
    }

    public int getIs_first_login() {
        return userInfo.getInt("is_first_login",0);
    }

    /**
     * Same pattern over the orgInfo file: each getter returns 0 or an empty string when its key is
     * absent.
     */
    public class OrgInfoBean {
        private int id;

        public int getId() {
            return orgInfo.getInt("id",0);
        }

        private String name;
        private String create_time;
        private String update_time;

        public int getCampus_id() {
            return orgInfo.getInt("campus_id",0);
        }

        private int campus_id;

        public int getParent_id() {
            return orgInfo.getInt("parent_id",0);
        }

        private int parent_id;

        public int getUpdate_user() {
            return orgInfo.getInt("update_user",0);
        }

        private int update_user;

        public int getSupervisor_id() {
            return orgInfo.getInt("supervisor_id",0);
        }

        private int supervisor_id;

        public String getUpdate_time() {
            return orgInfo.getString("update_time","");
        }

        public int getCreate_user() {
            return orgInfo.getInt("create_user",  0);
        }

        private int create_user;

        public int getIs_valid() {
            return orgInfo.getInt("is_valid",  0);
        }

        private int is_valid;

        public String getCreate_time() {
            return orgInfo.getString("create_time",  "");
        }

        public String getName() {
            return orgInfo.getString("name",  "");
        }
    }

    /**
     * MODE_PRIVATE restricts all three files to this app.
     */
    public UserInfo_(Context context) {
        userInfo = context.getSharedPreferences(SP_USER_NAME, Context.MODE_PRIVATE);
        mEditor = userInfo.edit();

        campusInfo = context.getSharedPreferences("campusInfo",Context.MODE_PRIVATE);
        campus_Info = campusInfo.edit();

        orgInfo = context.getSharedPreferences("orgInfo",Context.MODE_PRIVATE);
        org_Info = orgInfo.edit();
    }

    /**
     * Returns a fresh bean on each call; it reads the preferences live, so it reflects later
     * writes.
     */
    public CampusInfoBean getCampus_info() {
        return new CampusInfoBean();
    }

    public OrgInfoBean getOrg_info() {
        return new OrgInfoBean();
    }

    /**
     * Clears each file with commit, which writes synchronously, so the data is gone before the
     * next step runs. It then clears further preferences through PreferenceHelper.clearSp using
     * the application context. Afterwards getIs_login returns false.
     */
    public void clearUserInfo() {
        mEditor.clear();
        mEditor.commit();

        campus_Info.clear();
        campus_Info.commit();

        org_Info.clear();
        org_Info.commit();

        PreferenceHelper.clearSp(MyApplication.getContext());

    }
}
