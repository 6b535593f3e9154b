/*
 * Callback contract for a supervise detail screen. Each operation gets one success and one failure
 * method: loading the detail content, loading the comment list, dealing with a comment, deleting
 * one and publishing one.
 */
package com.zalnemex.backstage.module.home.supervise.detail.view;

import com.zalnemex.backstage.module.home.repairs.common.view.ParentViewNew;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;

public interface SuperviseDetailView extends ParentViewNew{

    void onDetailContentSucceed(SuperviseDetailBean superviseDetailBean);
    /**
     * Every failure callback passes a message together with an int state code.
     */
    void onDetailContentFailed(String msg, int state);

    void onDetailCommentListSucceed(SuperviseCommentsBean superviseCommentsBean);
    void onDetailCommentListFailed(String msg, int state);

    void onDealCommentSucceed(SuperviseCommentBean superviseCommentBean);
    void onDealCommentFailed(String msg, int state);

    void onDeleteCommentSucceed(String msg);
    void onDeleteCommentFailed(String msg, int state);

    void onPublicCommentSucceed(String msg);
    void onPublicCommentFailed(String msg, int state);

}
