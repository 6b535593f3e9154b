/*
 * Screen contract that adds content display and error messages to the shared ParentView callbacks.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail.view;

import com.zalnemex.backstage.module.commit.base.ParentView;

public interface NoticeDetailView extends ParentView {

    void setContent(String content);

    void setError(String error);
}
