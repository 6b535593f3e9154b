/*
 * View-facing operations for the message list screen: fetch a page of messages, and look up an
 * order's state by code and id.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.msg.msg_list.view.MsgListView;

public interface MsgListPresenter extends ParentPresenter<MsgListView> {
    void getMsgList(int page, int psize);

    void getStatus(int code, int order_id);
}
