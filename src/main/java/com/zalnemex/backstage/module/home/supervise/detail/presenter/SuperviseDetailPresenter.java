/*
 * Presenter contract for the detail screen. ParentPresenterNew, bound to SuperviseDetailView,
 * supplies attach and detach, and the five methods mirror the requests of SuperviseDetailModel
 * with the same parameters.
 */
package com.zalnemex.backstage.module.home.supervise.detail.presenter;

import com.zalnemex.backstage.module.home.repairs.common.presenter.ParentPresenterNew;
import com.zalnemex.backstage.module.home.supervise.detail.view.SuperviseDetailView;

public interface SuperviseDetailPresenter extends ParentPresenterNew<SuperviseDetailView> {

    void getSuperviseDetailContent(int voice_id, int gid);

    void getSuperviseDetailCommentList(int voice_id,int gid, int page, int psize);

    void dealComment(String url, int voice_id, String content);

    void deleteComment(String url,int reply_id,int voice_id);

    void dealPublicComment(String url,int voice_id);
}
