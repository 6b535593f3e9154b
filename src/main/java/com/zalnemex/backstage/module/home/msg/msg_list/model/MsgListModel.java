/*
 * Contract for loading a page of messages and for looking up an order's state by a code range.
 * Results come back through MsgListListener, which adds list and status callbacks to
 * ParentListener.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;

import java.util.List;

public interface MsgListModel {

    interface MsgListListener extends ParentListener {

        void onSucceed(List<MsgListBean.BodyBean.ListBean> message);

        void getStatusSucceed(int status);

        void getStatusError(String error);
    }

    void getMsgList(int page, int psize, MsgListListener mListener);

    void getStatus(int code, int order_id);
}
