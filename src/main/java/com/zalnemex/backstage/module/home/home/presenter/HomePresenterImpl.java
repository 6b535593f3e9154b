/*
 * Links the home view to HomeModelImpl and acts as the model's listener. attachView stores the
 * view and creates a fresh model, and that model must exist before getHomeInfo is called. Every
 * listener callback forwards to the view only while one is attached, so detachView makes late
 * network results do nothing.
 */
package com.zalnemex.backstage.module.home.home.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.module.home.home.model.HomeModel;
import com.zalnemex.backstage.module.home.home.model.HomeModelImpl;
import com.zalnemex.backstage.module.home.home.view.HomeView;

public class HomePresenterImpl implements HomePresenter, HomeModel.HomeListener {
    private Context mContext;
    private HomeModel mModel;
    private HomeView mView;

    public HomePresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(HomeView view) {
        mView = view;
        // Each attach builds a new model bound to this presenter, so calling getHomeInfo before
        // any attach would find mModel null.
        mModel = new HomeModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        mView = null;
    }


    @Override
    public void getHomeInfo(int dataState) {
        mModel.getHomeInfo(dataState);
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

    @Override
    public void onSucceed(HomeBean.BodyBean bodyBean) {
        if (mView != null) {
            mView.setData(bodyBean);
        }
    }

    /**
     * The message is dropped, and the view only receives the net-error state.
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
            mView.requestError();
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null) {
            mView.setEmptyView(msg);
        }
    }

    /**
     * The session message is ignored, and the view is sent to login.
     */
    @Override
    public void sessionOutOfData(String sessionMsg) {
        if (mView != null) {
            mView.jumpToLogin();
        }
    }
}
