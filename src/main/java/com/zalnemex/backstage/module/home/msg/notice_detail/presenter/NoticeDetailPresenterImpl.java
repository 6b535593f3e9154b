/*
 * Sits between the activity and the model. Requests go down through getNoticeDetailData, and the
 * model's listener callbacks come back here and are forwarded to the matching view method.
 * attachView must run before getNoticeDetailData, because attachView is where the model is
 * created. After detachView, each callback is skipped by its null check.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.msg.notice_detail.model.NoticeDetailModel;
import com.zalnemex.backstage.module.home.msg.notice_detail.model.NoticeDetailModelImpl;
import com.zalnemex.backstage.module.home.msg.notice_detail.view.NoticeDetailView;

public class NoticeDetailPresenterImpl implements NoticeDetailPresenter, NoticeDetailModel.NoticeDetailListener {
    private NoticeDetailView mView;
    private NoticeDetailModel mModel;
    private Context mContext;

    public NoticeDetailPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(NoticeDetailView view) {
        this.mView = view;
        // The presenter passes itself as the model's listener, so each attach builds a fresh model
        // that reports back here.
        mModel = new NoticeDetailModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getNoticeDetailData(int role, int notice_id) {
        mModel.getNoticeDetailData(role, notice_id);
    }

    @Override
    public void setContent(String content) {
        if (mView != null) {
            mView.setContent(content);
        }
    }

    /**
     * The message argument is dropped, and the view shows its own no-network state.
     */
    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            mView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            // The view receives an empty message and decides between offline and no-data itself.
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null) {
            mView.setEmptyView(msg);
        }
    }

    /**
     * A session-expired reply sends the user to login, and the server message is not shown.
     */
    @Override
    public void sessionOutOfData(String msg) {
        if (mView != null) {
            mView.jumpToLogin();
        }
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.setLoading();
        }
    }

    @Override
    public void showError(String error) {
        if (mView != null) {
            mView.setError(error);
        }
    }
}
