/*
 * Connects the view to SuperviseContainerModelImpl: it passes sort-list requests to the model and,
 * as the model's listener, forwards loading, success and failure to the attached view. attachView
 * must run before getSortList, because the model is created only there. After detachView the model
 * still holds this presenter, so late responses arrive here and the view null checks drop them.
 */
package com.zalnemex.backstage.module.home.supervise.container.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.supervise.container.bean.SuperviseFilterBean;
import com.zalnemex.backstage.module.home.supervise.container.model.SuperviseContainerModel;
import com.zalnemex.backstage.module.home.supervise.container.model.SuperviseContainerModelImpl;
import com.zalnemex.backstage.module.home.supervise.container.view.SuperviseContainerView;

public class SuperviseContainerPresenterImpl implements SuperviseContainerPresenter, SuperviseContainerModel.SuperviseListener {

    private SuperviseContainerView mSuperviseView;
    private Context mContext;
    private SuperviseContainerModel mContainerModel;

    public SuperviseContainerPresenterImpl(Context context) {
        mContext = context;
    }


    @Override
    public void attachView(SuperviseContainerView repairsDeatilDealIView) {
        mSuperviseView = repairsDeatilDealIView;
        // Each attach builds a new model with this presenter as its listener.
        mContainerModel = new SuperviseContainerModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        mSuperviseView = null;
    }

    @Override
    public void getSortList(int gid) {
        mContainerModel.getSortList(gid);
    }

    @Override
    public void showLoading() {
        if (mSuperviseView != null) {
            mSuperviseView.showLoading();
        }
    }

    @Override
    public void onSortListSucceed(SuperviseFilterBean data) {
        if (mSuperviseView != null) {
            mSuperviseView.onSortListSucceed(data);
        }
    }

    @Override
    public void onSortListFailed(String msg, int code) {
        if (mSuperviseView != null) {
            mSuperviseView.onSortListFailed(msg, code);
        }
    }
}
