/*
 * Serializable holder of one reply note: its update time, its reply text, and the ids and names of
 * the replying and target organizations.
 */
package com.zalnemex.backstage.module.home.supervise.reply.bean;

import java.io.Serializable;

public class SuperviseLatestNoteInfo implements Serializable {

    public String update_time;//修改时间
    public String org_name;//组织名
    public String reason;//回复信息内容
    public int org_id;//回复机构id
    public int to_org_id;//报修人id
    public String to_org_name;//报修人名称

}
