package com.zalnemex.backstage.module.home.msg.msg_list.bean;

import java.util.List;

/**
 * Reply of umsg/get_list_by_uid: code 0 is success, body holds one page of the user's messages.
 */
public class MsgListBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message. is_read: 0 未读, 1 已读. entity_type tells which module the message belongs
         * to (for example "2013..." repairman order, "2016..." admin order, "202..." supervise),
         * entity_id is the order / post id in that module and group_id its category.
         */
        public static class ListBean {

            private int msg_id;
            private String msg_title;
            private String app_name;
            private String create_time;
            private int is_read;
            private String entity_type;
            private int entity_id;
            private int group_id;

            public int getMsg_id() {
                return msg_id;
            }

            public String getMsg_title() {
                return msg_title;
            }

            public String getApp_name() {
                return app_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getEntity_type() {
                return entity_type;
            }

            public int getEntity_id() {
                return entity_id;
            }

            public int getGroup_id() {
                return group_id;
            }
        }
    }
}
