/*
 * Sits between the remark screen and its model: it forwards load and save requests to the model
 * and, as the model's listener, relays each result to the attached view. Every relay checks that a
 * view is attached, so results that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.model.CanteenRemarkModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.model.CanteenRemarkModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.view.CanteenRemarkView;

public class CanteenRemarkPresenterImpl implements CanteenRemarkPresenter, CanteenRemarkModel.Listener {

    private Context mContext;
    private CanteenRemarkView mView;
    /**
     * Null until attachView runs, so getData and submitData must not be called before it.
     */
    private CanteenRemarkModel mModel;

    public CanteenRemarkPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getData(int taskId) {
        mModel.getData(taskId);
    }

    /** 提交数据
     * @param task_id   "int",  //  是		任务ID
     * @param remark      "string"    //否		备注
    */
    @Override
    public void submitData(int task_id, String remark) {
        mModel.submitData(task_id, remark);
    }

    @Override
    public void attachView(CanteenRemarkView view) {
        mView = view;
        // A new model is created on each attach, with this presenter as its listener.
        mModel = new CanteenRemarkModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // The model keeps this presenter as its listener after detach; only the view reference
            // is cleared.
            mView = null;
        }
    }

    @Override
    public void succeed(String msg) {
        if (mView != null) {
            mView.saveSucceed(msg);
        }
    }

    @Override
    public void failed(String msg) {
        if (mView != null) {
            mView.saveFailed(msg);
        }
    }

    @Override
    public void getSucceed(String msg) {
        if (mView != null) {
            mView.getDataSucceed(msg);
        }
    }

    @Override
    public void getDataFailed(String msg) {
        if (mView != null) {
            mView.getDataFailed(msg);
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mView != null) {
            // The message is not passed on, since the view's setNetError takes none.
            mView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            // Request failures reach the view with an empty message.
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
            // A session timeout sends the user to log in, and the message is dropped.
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
