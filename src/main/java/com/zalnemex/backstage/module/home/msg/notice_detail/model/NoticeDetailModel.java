/*
 * Contract for fetching one notice by role and id, with a listener that also receives the notice's
 * content.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail.model;

import com.zalnemex.backstage.module.commit.base.ParentListener;

public interface NoticeDetailModel {
    void getNoticeDetailData(int role, int notice_id);

    interface NoticeDetailListener extends ParentListener {
        void setContent(String content); //内容

    }
}
