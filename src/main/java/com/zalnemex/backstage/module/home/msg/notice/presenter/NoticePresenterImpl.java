/*
 * Sits between NoticeView and NoticeModel: it forwards page requests to the model and turns each
 * model callback into a view call. attachView must run first, since it both stores the view and
 * creates the model with this object as listener. Every callback checks for a view, so results
 * arriving after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.msg.notice.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;
import com.zalnemex.backstage.module.home.msg.notice.model.NoticeModel;
import com.zalnemex.backstage.module.home.msg.notice.model.NoticeModelImpl;
import com.zalnemex.backstage.module.home.msg.notice.view.NoticeView;

import java.util.List;

public class NoticePresenterImpl implements NoticePresenter, NoticeModel.NoticeListener {

    private NoticeView mView;
    private NoticeModel mModel;
    private Context mContext;

    public NoticePresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(NoticeView noticeView) {
        this.mView = noticeView;
        mModel = new NoticeModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void getNoticeList(String campus_id, int page, int psize) {
        if (mView != null) {
            // Without an attached view the request is not sent at all.
            mModel.getMsgList(campus_id, page, psize, this);
        }
    }


    @Override
    public void onSucceed(List<NoticeListBean.BodyBean.ListBean> listBeen) {
        if (mView != null) {
            mView.setMyAdapter(listBeen);
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            // The message is not passed on; the view shows its own no-network state.
            mView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null) {
            mView.setEmptyView(msg);
        }
    }

    @Override
    public void sessionOutOfData(String msg) {
        if (mView != null) {
            // An expired session sends the user to the login screen, and the server message is not
            // shown.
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
            // The error text is dropped; the view only stops its refresh and loading indicators.
            mView.setError();
        }
    }
}
