/*
 * A single comment held as plain public fields with no checks. SuperviseDetailModelImpl hands one
 * to the callback after dealComment succeeds, and SuperviseCommentsBean holds a list of them.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import com.zalnemex.backstage.module.home.supervise.bean.SuperviseUinfo;

import java.util.List;

public class SuperviseCommentBean {

    public int id;
    public String content;
    public int uspace;
    public int layer_no;
    public int uid;
    public SuperviseUinfo uinfo;
    public String create_time;
    public List<String> img_list;
    public int user_type;

    /**
     * Prints every field except img_list and user_type, so those two never appear in log output.
     */
    @Override
    public String toString() {
        return "SuperviseCommentBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", uspace=" + uspace +
                ", layer_no=" + layer_no +
                ", uid=" + uid +
                ", uinfo=" + uinfo +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
