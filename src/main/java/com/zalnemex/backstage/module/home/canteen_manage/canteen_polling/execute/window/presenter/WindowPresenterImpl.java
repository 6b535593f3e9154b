/*
 * Connects a WindowView to a WindowModelImpl: the presenter forwards load requests to the model
 * and, as the model's listener, relays each outcome to the view. attachView must run before
 * getData, since only attachView creates the model. After detachView every callback is dropped by
 * its null check on the view, so replies that arrive later make no view calls.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.model.WindowModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.model.WindowModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view.WindowView;

import java.util.List;

public class WindowPresenterImpl implements WindowPresenter, WindowModel.WindowListener {
    private Context mContext;
    private WindowView mView;
    private WindowModel mModel;

    public WindowPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(int gid, int task_id, int partion_id) {
        mModel.getData(gid, task_id, partion_id);
    }

    @Override
    public void attachView(WindowView view) {
        mView = view;
        // The model gets this presenter as its listener, so its results come back through the
        // methods below.
        mModel = new WindowModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void success(List<WindowBean.BodyBean> listBeen) {
        if (mView != null) {
            mView.setData(listBeen);
        }
    }

    @Override
    public void requestError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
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
            // Without a message, the view receives an empty string.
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
            // Any session message is discarded; the view only redirects to login.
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
            mView.setFailView(error);
        }
    }
}
