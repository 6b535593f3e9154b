/*
 * Presenter that passes task list and finish requests to a model and relays each model callback to
 * the attached view. attachView must run before getData or updateFinish, because it creates the
 * model with this presenter as its listener. After detachView, each relay checks the view for
 * null, so late callbacks are dropped while the model itself is kept.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.model.CanteenTaskModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.model.CanteenTaskModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskView;

import java.util.List;

public class CanteenTaskPresenterImpl implements CanteenTaskPresenter, CanteenTaskModel.CanteenPollingListener {

    /**
     * Used only to build the model in attachView.
     */
    private Context mContext;
    private CanteenTaskView mView;
    private CanteenTaskModel mModel;

    public CanteenTaskPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(CanteenTaskView view) {
        mView = view;
        // A new model is built on every attach, so a reattached view gets a fresh model bound to
        // this presenter.
        mModel = new CanteenTaskModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void succeed(List<CanteenTaskBean.BodyBean.ListBean> listBean) {
        if (mView != null) {
            mView.setData(listBean);
        }
    }

    @Override
    public void requestError(String msg) {
        if (mView != null) {
            mView.requestError(msg);
        }
    }

    @Override
    public void updateSucceed(String msg) {
        if (mView != null) {
            mView.updateSucceed(msg);
        }
    }

    @Override
    public void updateFailed(String msg) {
        if (mView != null) {
            mView.updateFailed(msg);
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            // The message is dropped; the view shows its own network error state.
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
            // Session expiry sends the user to login; the message is not used.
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

    @Override
    public void getData(int gid, int state, int page, int psize) {
        // Requires attachView to have run first, or mModel is still null here.
        mModel.getData(gid, state, page, psize);
    }

    @Override
    public void updateFinish(int task_id) {
        mModel.updateFinish(task_id);
    }
}
