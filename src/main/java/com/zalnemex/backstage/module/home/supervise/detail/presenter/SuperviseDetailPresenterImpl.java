/*
 * Sits between SuperviseDetailView and SuperviseDetailModelImpl. Request methods pass straight
 * through to the model, and the presenter also acts as the model's callback, relaying each result
 * to the view. The model is created in attachView, so attachView must come before any request or
 * mModel is null. Every relay checks mView, so results that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.supervise.detail.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.module.home.supervise.detail.model.SuperviseDetailModel;
import com.zalnemex.backstage.module.home.supervise.detail.model.SuperviseDetailModelImpl;
import com.zalnemex.backstage.module.home.supervise.detail.view.SuperviseDetailView;

public class SuperviseDetailPresenterImpl implements SuperviseDetailPresenter, SuperviseDetailModel.OnDataLoadCallback {

    /**
     * Null before attachView and after detachView; every callback checks it before use.
     */
    private SuperviseDetailView mView;
    private SuperviseDetailModel mModel;
    private Context mContext;

    /**
     * Only stores the context. The model needs this presenter as its callback, so it is built
     * later in attachView.
     */
    public SuperviseDetailPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getSuperviseDetailContent(int voice_id, int gid) {
        // Throws NullPointerException if attachView has not run yet, because mModel is still null.
        mModel.getSuperviseDetailContent(voice_id, gid);
    }

    @Override
    public void getSuperviseDetailCommentList(int voice_id,int gid, int page, int psize) {
        mModel.getSuperviseDetailCommentList(voice_id,gid, page, psize);
    }

    @Override
    public void dealComment(String url, int voice_id, String content) {
        mModel.dealComment(url, voice_id, content);
    }

    @Override
    public void deleteComment(String url, int reply_id, int voice_id) {
        mModel.deleteComment(url, reply_id, voice_id);
    }

    @Override
    public void dealPublicComment(String url, int voice_id) {
        mModel.dealPublicComment(url, voice_id);
    }

    @Override
    public void attachView(SuperviseDetailView view) {
        this.mView = view;
        // Each attach creates a fresh model with this presenter as its callback. An earlier model
        // is dropped, but any request it started still reports back here.
        mModel = new SuperviseDetailModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // mModel is kept, so a request that is still running calls back into this presenter, where
        // the null check on mView discards the result.
        mView = null;
    }


    @Override
    public void showLoading() {
        // This is the same guard used by every relay below; without it, a late response after
        // detachView would call a null view.
        if (mView != null)
            mView.showLoading();
    }

    @Override
    public void onDetailContentSucceed(SuperviseDetailBean detailBean) {
        if (mView != null)
            mView.onDetailContentSucceed(detailBean);
    }

    @Override
    public void onDetailContentFailed(String msg, int code) {
        if (mView != null)
            mView.onDetailContentFailed(msg, code);
    }

    @Override
    public void onDetailCommentListSucceed(SuperviseCommentsBean data) {
        if (mView != null)
            mView.onDetailCommentListSucceed(data);
    }

    @Override
    public void onDetailCommentListFailed(String msg, int code) {
        if (mView != null)
            mView.onDetailCommentListFailed(msg, code);
    }

    @Override
    public void onDealCommentSucceed(SuperviseCommentBean bean) {
        if (mView != null)
            mView.onDealCommentSucceed(bean);
    }

    @Override
    public void onDealCommentFailed(String msg, int code) {
        if (mView != null)
            mView.onDealCommentFailed(msg, code);
    }

    @Override
    public void onDeleteCommentSucceed(String msg) {
        if (mView != null)
            mView.onDeleteCommentSucceed(msg);
    }

    @Override
    public void onDeleteCommentFailed(String msg, int code) {
        if (mView != null)
            mView.onDeleteCommentFailed(msg, code);
    }

    @Override
    public void onPublicCommentSucceed(String msg) {
        if (mView != null)
            mView.onPublicCommentSucceed(msg);
    }

    @Override
    public void onPublicCommentFailed(String msg, int code) {
        if (mView != null)
            mView.onPublicCommentFailed(msg, code);
    }
}
