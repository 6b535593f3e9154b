/*
 * Holds a counted list of records, each with ids, a tag, a title, text and images, status and
 * reply counters, handler and replier details, time strings, and nested user and latest-note
 * objects. The classes only carry values: nothing is validated, derived or parsed, and timestamps
 * stay as the strings they were given.
 */
package com.zalnemex.backstage.module.home.home.bean;

import com.zalnemex.backstage.module.home.supervise.bean.SuperviseUinfo;
import com.zalnemex.backstage.module.home.supervise.reply.bean.SuperviseLatestNoteInfo;

import java.io.Serializable;
import java.util.List;

public class SuperviseBeans implements Serializable {
    /**
     * Stored separately from list, and nothing here keeps it equal to list.size(), so it can
     * describe a total larger than the entries held.
     */
    public int count;
    public List<SuperviseBean> list;

    @Override
    public String toString() {
        return "SuperviseBeans{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public static class SuperviseBean {
        public int id;
        public int campus_id;
        public int rule_id;
        public int item_id;
        public int uid;
        public int tag_id;
        public String tag_name;
        public String title;
        public String desc;
        /**
         * Image references kept as plain strings, and this may be null or empty when a record has
         * no images.
         */
        public List<String> img_list;
        public int status;
        public int read_count;
        public int reply_count;
        public int is_trans;
        public int handler_oid;
        public String handler_oname;
        public int handler_uid;
        public String handler_uname;
        public int reply_uspace;
        public int reply_uid;
        /**
         * Time values here and below are kept as raw strings and are never parsed into dates by
         * this class.
         */
        public String reply_time;
        public int new_reply_count;
        public String clear_reply_time;
        public String reply_state_desc;
        public String create_time;
        public String update_time;
        public int item_desc;
        /**
         * Nested objects from the supervise packages, which toString does not print.
         */
        public SuperviseUinfo uinfo;
        public SuperviseLatestNoteInfo latest_note_info;
        public int pub_state;

        /**
         * Output stops at update_time, so reply_state_desc, item_desc, uinfo, latest_note_info and
         * pub_state never appear in it.
         */
        @Override
        public String toString() {
            return "SuperviseBeans{" +
                    "id=" + id +
                    ", campus_id=" + campus_id +
                    ", rule_id=" + rule_id +
                    ", item_id=" + item_id +
                    ", uid=" + uid +
                    ", tag_id=" + tag_id +
                    ", tag_name='" + tag_name + '\'' +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", img_list=" + img_list +
                    ", status=" + status +
                    ", read_count=" + read_count +
                    ", reply_count=" + reply_count +
                    ", is_trans=" + is_trans +
                    ", handler_oid=" + handler_oid +
                    ", handler_oname='" + handler_oname + '\'' +
                    ", handler_uid=" + handler_uid +
                    ", handler_uname='" + handler_uname + '\'' +
                    ", reply_uspace=" + reply_uspace +
                    ", reply_uid=" + reply_uid +
                    ", reply_time='" + reply_time + '\'' +
                    ", new_reply_count=" + new_reply_count +
                    ", clear_reply_time='" + clear_reply_time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    '}';
        }
    }
}
