/*
 * Contract for the detail screen's data layer. It has five request methods whose results arrive
 * not as return values but through OnDataLoadCallback, so the caller must supply that callback to
 * the implementation.
 */
package com.zalnemex.backstage.module.home.supervise.detail.model;

import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;

public interface SuperviseDetailModel {

    void getSuperviseDetailContent(int voice_id, int gid);
    void getSuperviseDetailCommentList(int voice_id,int gid, int page, int psize);
    /**
     * The caller supplies url, so one method can target different endpoints; deleteComment and
     * dealPublicComment work the same way.
     */
    void dealComment(String url, int voice_id,String content);
    void deleteComment(String url ,int reply_id,int voice_id);
    void dealPublicComment(String url,int voice_id);

    /**
     * Each request has its own success and failure pair, but all five share showLoading, so the
     * receiver cannot tell from it which request started.
     */
    interface OnDataLoadCallback{
        void showLoading();
        void onDetailContentSucceed(SuperviseDetailBean detailBean);
        void onDetailContentFailed(String msg, int code);
        void onDetailCommentListSucceed(SuperviseCommentsBean data);
        void onDetailCommentListFailed(String msg, int code);
        void onDealCommentSucceed(SuperviseCommentBean bean);
        void onDealCommentFailed(String msg, int code);
        void onDeleteCommentSucceed(String msg);
        void onDeleteCommentFailed(String msg, int code);
        void onPublicCommentSucceed(String msg);
        void onPublicCommentFailed(String msg, int code);
    }
}
