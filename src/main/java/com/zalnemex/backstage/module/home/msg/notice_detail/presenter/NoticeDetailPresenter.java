/*
 * Presenter contract for the notice detail screen: typed attach and detach from ParentPresenter,
 * plus one call that starts the fetch.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.msg.notice_detail.view.NoticeDetailView;

public interface NoticeDetailPresenter extends ParentPresenter<NoticeDetailView> {
    void getNoticeDetailData(int role, int notice_id);
}
