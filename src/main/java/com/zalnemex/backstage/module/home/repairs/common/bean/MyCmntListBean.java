/*
 * Plain holder for one entry of the handling (comment) list: order and parent ids, author name and
 * avatar, public flag, text, creation time, average score and replies. Both this class and
 * ReplyBean are filled through their all-field constructors and then read through public fields.
 */
package com.zalnemex.backstage.module.home.repairs.common.bean;

import java.util.List;

/**
 * 文件描述：处理（评论）列表请求  数据
 */

public class MyCmntListBean {

    /**
     * order_id : 2
     * avatar
     * parent_id : 1
     * is_cmnt : true
     * is_public : 0
     * name
     * create_time : 12345678
     * avg_score : 3 (数字,1-5,所有评价的平均分)
     * content : hello
     * reply_list : [{"name":"","create_time":"105225","content":"han"}]
     */

    public int order_id;
    public String avatar;
    public int parent_id;
    public boolean is_cmnt;
    public int is_public;
    public String name;
    public String create_time;
    public int avg_score;
    public String content;
    /**
     * The reply list reference passed in is stored as is, not copied.
     */
    public List<ReplyBean> mReplyBeen;

    public MyCmntListBean(int order_id, String avatar, int parent_id, boolean is_cmnt, int is_public, String name, String create_time, int avg_score, String content, List<ReplyBean> replyBeen) {
        this.order_id = order_id;
        this.avatar = avatar;
        this.parent_id = parent_id;
        this.is_cmnt = is_cmnt;
        this.is_public = is_public;
        this.name = name;
        this.create_time = create_time;
        this.avg_score = avg_score;
        this.content = content;
        mReplyBeen = replyBeen;
    }

    public static class ReplyBean {
        /**
         * name
         * create_time : 105225
         * content : han
         */

        public String name;
        public String create_time;
        public String content;

        /**
         * Arguments come as name, content, create_time, so content comes before the time even
         * though the fields declare the time first.
         */
        public ReplyBean(String name, String content, String create_time) {
            this.name = name;
            this.content = content;
            this.create_time = create_time;

        }
    }
}
