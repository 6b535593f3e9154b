/*
 * Data model for a single repair order's detail: order number and status, reporter, address, item
 * names, description, images, and the lists of trace steps, problems, notes and comments. Every
 * nested type also implements Serializable, because Java serialization of the outer object fails
 * on any field whose object is not serializable. UserInfo is shared by problems, notes, comments
 * and replies, so one change to it affects all four.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

import java.io.Serializable;
import java.util.List;

public class RepairDetailBeanNew implements Serializable {

    public int id;
    public String order_no;
    public int status;
    public String status_desc;
    public ExtraInfo extra_info;
    public RepairUser repair_user;
    public AddrInfo addr_info;
    /**
     * These integer flags are stored raw, and this class gives them no meaning or range.
     */
    public int is_assisted;
    public int is_problem;
    public int is_cmnted;
    public int is_noted;
    public int is_assist;
    public String item_one_name;
    public String item_two_name;
    public int is_major;
    public String desc;
    public int difficulty;
    /**
     * Times are kept as unparsed strings, and ts is a separate integer.
     */
    public String create_time;
    public int ts;
    public List<String> img_list;
    public List<TraceBean> trace_list;
    public List<ProblemBean> problem_list;
    public List<NoteBean> note_list;
    public int is_trans;
    public List<CmntBean> cmnt_list;
    public int state;
    public int cmnt_count;

    /**
     * Extra switches for the order, each an int flag shown as 0 in the field notes.
     */
    public static class ExtraInfo implements Serializable {
        /**
         * is_org_trans : 0
         * is_user_trans : 0
         * is_accept_comment : 0
         */
        public int is_org_trans;
        public int is_user_trans;
        public int is_accept_comment;
    }

    public static class RepairUser implements Serializable {

        public int id;
        public String name;
        public String phone;
    }

    public static class AddrInfo implements Serializable {

        public int id;
        public String name;
        public String phone;
        public String desc;
        public String area_two_name;
        public String zone_name;
        public String area_one_name;
    }

    public static class TraceBean implements Serializable {
        /**
         * content : 报修成功
         * remark :
         * action :
         * create_time : 2017-11-01 01:56:23
         */

        public String content;
        public String remark;
        public String action;
        public String create_time;

    }

    public static class ProblemBean implements Serializable {

        public int id;
        public UserInfo user_info;
        public String desc;
        public String create_time;
        public List<String> img_list;
    }

    public static class NoteBean implements Serializable {

        public int id;
        public UserInfo user_info;
        public String desc;
        public String create_time;
        public List<String> img_list;
    }

    /**
     * One comment on the order. Its id is a String here, while order_id and parent_id are ints, so
     * comparing them needs a conversion.
     */
    public static class CmntBean implements Serializable {
        public int uspace;
        public int order_id;
        public int is_cmnted;
        public String id;
        public UserInfo user_info;
        public String content;
        public int avg_score;
        public int campus_id;
        public String create_time;
        public int parent_id;
        public List<String> img_list;
        /**
         * There is one ScoreBean per rated label, each with its own val, and avg_score sits beside
         * them on the comment.
         */
        public List<ScoreBean> score_list;
        public List<ReplyBean> reply_list;

        public static class ScoreBean implements Serializable {
            /**
             * val : 4
             * label : 级别
             * setting_id : 1
             */
            public int val;
            public String label;
            public int setting_id;
        }

        /**
         * A reply keeps its parent_id as a String, unlike the int parent_id of CmntBean.
         */
        public static class ReplyBean implements Serializable {
            public String id;
            public UserInfo user_info;
            public String parent_id;
            public String content;
            public String create_time;
            public List<String> img_list;
        }

    }

    /**
     * Author data reused by ProblemBean, NoteBean, CmntBean and ReplyBean.
     */
    public static class UserInfo implements Serializable {
        public int id;
        public String name;
        public String phone;
        public String avatar;
    }
}
