/*
 * The detail record that the detail request in SuperviseDetailModelImpl passes to the callback.
 * Its public fields hold the item's author info, handler, reply counters and latest note info.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import com.zalnemex.backstage.module.home.supervise.bean.SuperviseUinfo;
import com.zalnemex.backstage.module.home.supervise.reply.bean.SuperviseLatestNoteInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Because it is Serializable, Java serialization of an instance also writes uinfo and
 * latest_note_info. When those fields are non-null, both types must be serializable too, or the
 * write fails with NotSerializableException.
 */
public class SuperviseDetailBean implements Serializable{

    public int id;
    public String title;
    public String desc;
    public String create_time;
    public String update_time;
    public int pub_state;
    public int uid;
    public SuperviseUinfo uinfo;
    public int rule_id;
    public int tag_id;
    public String tag_name;
    public int item_id;
    public String item_desc;
    public int reply_uspace;
    public int handler_oid;
    public String handler_oname;
    public int handler_uid;
    public String handler_uname;
    public String clear_reply_time;
    public int status;
    public String reply_time;
    public int reply_count;
    public int reply_uid;
    public int is_trans;
    public SuperviseLatestNoteInfo latest_note_info;
    public int is_transable;
    public int voice_id;
    public int read_count;
    public int campus_id;
    public int new_reply_count;
    public List<String> img_list;

}
