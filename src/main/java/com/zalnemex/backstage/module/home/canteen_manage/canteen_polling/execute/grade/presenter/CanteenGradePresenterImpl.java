/*
 * Sits between CanteenGradeView and the model. It forwards getData and uploadData to a model it
 * creates in attachView. As that model's listener, it relays each callback to the view. attachView
 * must run before getData or uploadData, because mModel is only assigned there. Every relay checks
 * mView, so callbacks that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.model.CanteenGradeModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.model.CanteenGradeModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view.CanteenGradeView;

import java.util.List;

/**
 * presenter
 */

public class CanteenGradePresenterImpl implements CanteenGradePresenter, CanteenGradeModel.CanteenGradeListener {
    private Context mContext;
    private CanteenGradeView mView;
    private CanteenGradeModel mModel;

    public CanteenGradePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getData(int gid, int task_id, int object_id) {
        mModel.getData(gid, task_id, object_id);
    }

    @Override
    public void uploadData(int gid, int task_id, int object_id, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen) {
        mModel.uploadData(gid, task_id, object_id, listBeen);
    }

    @Override
    public void attachView(CanteenGradeView view) {
        mView = view;
        // Each attach creates a fresh model bound to this presenter, replacing any earlier one.
        mModel = new CanteenGradeModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // Only the view is cleared; the model stays and may still call back, which the null checks
        // absorb.
        if (mView != null) {
            mView = null;
        }

    }

    @Override
    public void success(CanteenGradeBean.BodyBean body) {
        if (mView != null) {
            mView.setData(body);
        }
    }

    @Override
    public void requestError(String error) {
        if (mView != null) {
            mView.requestError(error);
        }
    }

    @Override
    public void uploadSucceed() {
        if(mView != null){
            mView.saveSucceed();
        }
    }

    @Override
    public void uploadFail(String error) {
        if(mView != null){
            mView.saveFailed(error);
        }
    }

    /**
     * The error text is ignored; the view shows its own network-error state.
     */
    @Override
    public void showNetError(String error) {
        if (mView != null)
            mView.setNetError();
    }

    @Override
    public void requestError() {
        // The no-argument form passes an empty message to the same view method used for fetch
        // failures.
        if (mView != null) {
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String error) {
        if (mView != null) {
            mView.setEmptyView(error);
        }
    }

    @Override
    public void sessionOutOfData(String error) {
        // An expired session sends the user to login, and the message is not used.
        if (mView != null) {
            mView.jumpToLogin();
        }
    }

    @Override
    public void showLoading() {
        if (mView != null)
            mView.setLoading();
    }

    @Override
    public void showError(String error) {
        if (mView != null)
            mView.setFailView(error);
    }
}
