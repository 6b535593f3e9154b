/*
 * Connects the polling list view to the model: it passes page requests down and turns each model
 * callback into a view update. The model is built in attachView, so getList needs attachView to
 * have run first. After detachView every callback is dropped, because each one checks the view for
 * null.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.model.PollingListModel;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.model.PollingListModelImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingListView;

import java.util.ArrayList;

public class PollingListPresenterImpl implements PollingListPresenter, PollingListModel.PollingListListener {
    private Context mContext;
    private PollingListModel mModel;
    private PollingListView mView;

    public PollingListPresenterImpl(Context context){
        mContext=context;
    }

    @Override
    public void attachView(PollingListView view) {
        mView=view;
        // Each attach creates a new model with this presenter as its listener.
        mModel=new PollingListModelImpl(mContext,this);
    }

    @Override
    public void detachView() {
        if(mView!=null){
            mView=null;
        }
    }

    @Override
    public void showNetError(String msg) {
        // The message is ignored; the view shows its own network error state.
        if(mView!=null)
            mView.setNetError();
    }

    @Override
    public void requestError() {
        // This no-argument variant forwards an empty message.
        if(mView!=null)
            mView.requestError("");
    }

    @Override
    public void showEmptyView(String msg) {
        if(mView!=null){
            mView.setEmptyView(msg);
        }
    }

    @Override
    public void sessionOutOfData(String msg) {
        // The server message is dropped; an expired session only sends the user to login.
        if(mView!=null)
            mView.jumpToLogin();
    }

    @Override
    public void showLoading() {
        if(mView!=null)
            mView.setLoading();
    }

    @Override
    public void showError(String error) {
        if(mView!=null)
            mView.setFailView(error);
    }

    @Override
    public void onSucceed(ArrayList<PollingBean.BodyBean.ListBean> listBeen) {
        if(mView!=null){
            mView.setData(listBeen);
        }
    }

    @Override
    public void requestError(String msg) {
        if(mView!=null){
            mView.requestError(msg);
        }
    }

    @Override
    public void getList(int gid, int page, int psize) {
        mModel.getList(gid,page,psize);
    }
}
