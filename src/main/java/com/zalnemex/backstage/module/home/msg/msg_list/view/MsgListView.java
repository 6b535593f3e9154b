/*
 * Callbacks the message list presenter uses to deliver a page of messages, an error or a status
 * code to its screen.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;

import java.util.List;

public interface MsgListView extends ParentView{
    void setMsgListAdapter(List<MsgListBean.BodyBean.ListBean> listBeen);
    void setError(String error);
    void setStatus(int status);
    void setStatusError(String error);
}
