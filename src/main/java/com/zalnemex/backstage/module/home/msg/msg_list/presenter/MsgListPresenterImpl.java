/*
 * Sits between MsgListView and MsgListModelImpl: view requests go to the model, and the model's
 * listener callbacks come back here and go on to the view if one is attached. attachView creates
 * the model with this presenter as its listener, so it must come before getMsgList or getStatus.
 * After detachView, the null check on mView drops every callback.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;
import com.zalnemex.backstage.module.home.msg.msg_list.model.MsgListModel;
import com.zalnemex.backstage.module.home.msg.msg_list.model.MsgListModelImpl;
import com.zalnemex.backstage.module.home.msg.msg_list.view.MsgListView;

import java.util.List;

public class MsgListPresenterImpl implements MsgListPresenter, MsgListModel.MsgListListener {
    private Context     mContext;
    private MsgListView mView;
    private MsgListModel mModel;

    public MsgListPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(MsgListView view) {
        mView = view;
        // A new model is made on each attach and bound to this presenter as its listener.
        mModel = new MsgListModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMsgList(int page, int psize) {
        mModel.getMsgList(page, psize, this);
    }

    @Override
    public void getStatus(int code,int order_id) {
        mModel.getStatus(code,order_id);
    }

    @Override
    public void onSucceed(List<MsgListBean.BodyBean.ListBean> listBeen) {
        if (mView != null)
            mView.setMsgListAdapter(listBeen);
    }

    @Override
    public void getStatusSucceed(int status) {
        if (mView!= null)
            mView.setStatus(status);
    }

    @Override
    public void getStatusError(String error) {
        if (mView!= null)
            mView.setStatusError(error);
    }

    @Override
    public void showNetError(String msg) {
        // The message is not passed on, so the view decides what a network error shows.
        if (mView != null)
            mView.setNetError();
    }

    @Override
    public void requestError() {
        if (mView != null)
            mView.requestError("");
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null)
            mView.setEmptyView(msg);
    }

    @Override
    public void sessionOutOfData(String msg) {
        // Session expiry sends the user to login, and the server message is not used.
        if (mView != null)
            mView.jumpToLogin();
    }

    @Override
    public void showLoading() {
        if (mView != null)
            mView.setLoading();
    }

    @Override
    public void showError(String error) {
        if (mView != null)
            mView.setError(error);
    }
}
