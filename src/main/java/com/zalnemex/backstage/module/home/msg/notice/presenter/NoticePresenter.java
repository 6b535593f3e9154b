/*
 * Presenter for the notice list: it attaches a NoticeView and asks for one page of notices for a
 * campus.
 */
package com.zalnemex.backstage.module.home.msg.notice.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.msg.notice.view.NoticeView;

public interface NoticePresenter extends ParentPresenter<NoticeView> {
    void getNoticeList(String campus_id, int page, int psize);
}
