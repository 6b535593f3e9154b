/*
 * Sits between FloorListView and FloorListModelImpl, forwarding view requests to the model and
 * passing each model callback to the matching view method. The model is built in attachView with
 * this presenter as its listener, so attachView must run before getData or upDateImg. Every
 * callback checks mView first, so results that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.model.FloorListModel;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.model.FloorListModelImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.view.FloorListView;

import java.io.File;
import java.util.List;

public class FloorListPresenterImpl implements FloorListPresenter, FloorListModel.FloorListListener {
    private Context mContext;
    private FloorListView mView;
    private FloorListModel mModel;

    public FloorListPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(FloorListView view) {
        mView = view;
        // A new model is created on each attach, replacing any earlier one.
        mModel = new FloorListModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getData(int type, int gid, int id, int flag) {
        mModel.getData(type, gid, id, flag);
    }
    @Override
    public void upDateImg(int gid, int task_id, int object_type, int object_id, String name, String fileName, File file){
        mModel.upDateImg(gid, task_id, object_type, object_id, name, fileName, file);
    }
    /**
     * The list may be empty or null when showEmptyView was called just before.
     */
    @Override
    public void succeed(List<FloorBean.BodyBean> body) {
        if (mView != null) {
            mView.setData(body);
        }
    }
    @Override
    public void requestError(String arg) {
        if (mView != null) {
            mView.requestError(arg);
        }
    }

    @Override
    public void onBefore() {
        if (mView != null) {
            mView.uploadBefore();
        }
    }

    @Override
    public void upLoadSucceed(Bean bean) {
        if (mView != null) {
            mView.uploadSuccess(bean);
        }
    }

    @Override
    public void uploadFailed(String msg) {
        if (mView != null) {
            mView.uploadFailed(msg);
        }
    }

    @Override
    public void upLoadNetError() {
        if (mView != null) {
            mView.upLoadNetError();
        }
    }

    /**
     * The message argument is ignored; the view only gets setNetError.
     */
    @Override
    public void showNetError(String arg) {
        if (mView != null) {
            mView.setNetError();
        }
    }

    /**
     * The no-argument requestError from ParentListener reaches the view with an empty message.
     */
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

    /**
     * An expired session sends the view to login; the server message is not passed on.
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

    /**
     * Non-zero server codes other than session expiry arrive here and show the fail view with the
     * server's message.
     */
    @Override
    public void showError(String error) {
        if (mView != null) {
            mView.setFailView(error);
        }
    }
}
