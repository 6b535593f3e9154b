/*
 * Presenter that sits between the polling history list view and its model, and also acts as the
 * model's listener. attachView stores the view and creates the model with this presenter as its
 * callback target, so getData must come after attachView. Each model callback is forwarded to one
 * view method, and only while a view is attached, so results arriving after detachView are
 * dropped.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.pesenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;
import com.zalnemex.backstage.module.home.polling.polling_history.list.model.PollingHistoryListModel;
import com.zalnemex.backstage.module.home.polling.polling_history.list.model.PollingHistoryListModelImpl;
import com.zalnemex.backstage.module.home.polling.polling_history.list.view.PollingHistoryListView;

import java.util.List;

/**
 * Description:  view层和代表层交互的代表
 */
public class PollingHistoryListPresenterImpl implements PollingHistoryListPresenter,PollingHistoryListModel.PollingHistoryListListener{
    private PollingHistoryListModel mModel;
    private PollingHistoryListView mView;
    private Context mContext;
    public PollingHistoryListPresenterImpl(Context context){
        mContext = context;
    }
    @Override
    public void attachView(PollingHistoryListView view) {
        mView = view;
        // The model is created on every attach, so a re-attach gets a fresh model bound to this
        // listener.
        mModel = new PollingHistoryListModelImpl(mContext,this);
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void showNetError(String message) {
        // The message is not passed on; the view shows its own no-network text.
        if (mView != null) mView.setNetError();
    }

    @Override
    public void requestError() {
        // An empty reason is passed; the fragment shows a fixed error string anyway.
        if (mView != null) mView.requestError("");
    }

    @Override
    public void showEmptyView(String emptyView) {
        if (mView != null) mView.setEmptyView(emptyView);
    }


    @Override
    public void sessionOutOfData(String reason) {
        if (mView != null) mView.jumpToLogin();
    }

    @Override
    public void showLoading() {
        if (mView != null) mView.setLoading();
    }

    @Override
    public void showError(String text) {
        if (mView != null) mView.setFailView(text);
    }

    @Override
    public void getData(int gid, int page, int psize) {
    // This call has no view check, and mModel is null until attachView has run.
    mModel.getData(gid,page,psize);
    }

    @Override
    public void onSuccess(List<PollingListBean.BodyBean.ListBean> listBean) {
        if (mView != null) mView.setData(listBean);
    }
}
