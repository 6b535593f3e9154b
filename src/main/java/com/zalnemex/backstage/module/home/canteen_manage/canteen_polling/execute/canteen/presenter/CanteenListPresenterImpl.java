/*
 * Sits between a CanteenListView and the canteen list model. It forwards getData to the model and
 * turns each model callback into one view update. attachView must run before getData, because
 * attachView creates the model with this presenter as its listener. Every callback checks for an
 * attached view, so results that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.model.CanteenListModel;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.model.CanteenListModelImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view.CanteenListView;

import java.util.List;

public class CanteenListPresenterImpl implements CanteenListPresenter, CanteenListModel.CanteenListener{

    private Context mContext;
    private CanteenListModel mModel;
    private CanteenListView mView;

    public CanteenListPresenterImpl(Context context){
        mContext = context;
    }

    @Override
    public void attachView(CanteenListView view) {
        mView = view;
        // Each attach builds a new model, and results from an earlier model still reach this
        // presenter because it is that model's listener too.
        mModel = new CanteenListModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void succeed(List<CanteenListBean.BodyBean> listBeen) {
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
        // The message is ignored; the view only switches to its network-error state.
        if (mView != null) {
            mView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mView != null) {
            // This no-argument variant passes an empty message.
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
        // The message is ignored, and the view is sent to the login screen.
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

    @Override
    public void showError(String msg) {
        if (mView != null) {
            mView.setFailView(msg);
        }
    }

    @Override
    public void getData(int gid, int task_id, int house_id) {
        mModel.getData(gid, task_id, house_id);
    }
}
