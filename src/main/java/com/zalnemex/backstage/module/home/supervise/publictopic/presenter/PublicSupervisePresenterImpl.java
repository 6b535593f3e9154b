/*
 * Sits between the public supervise view and its model. Requests go down to the model, and the
 * model's callbacks come back here and reach the view only while one is attached. attachView must
 * run before getSuperviseList, because attachView creates the model with this presenter as its
 * callback.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic.presenter;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.supervise.publictopic.model.PublicSuperviseModel;
import com.zalnemex.backstage.module.home.supervise.publictopic.model.PublicSuperviseModelImpl;
import com.zalnemex.backstage.module.home.supervise.publictopic.view.PublicSuperviseView;

public class PublicSupervisePresenterImpl implements PublicSuperviseModel.OnDataLoadCallback, PublicSupervisePresenter {
    private PublicSuperviseModel mModel;
    private PublicSuperviseView mView;
    @Override
    public void getSuperviseList(int page, int psize) {
        mModel.getSuperviseList(page,psize);
    }

    @Override
    public void attachView(PublicSuperviseView view) {
        mView = view;
        mModel = new PublicSuperviseModelImpl(this);
    }

    @Override
    public void detachView() {
        // Only the view is dropped. A request still in flight calls back here, and the null checks
        // below discard its result.
        mView = null;
    }

    @Override
    public void onLoadSuccess(SuperviseBeans data) {
        if (mView != null) {
            mView.getDataSucceed(data);
        }
    }

    @Override
    public void onLoadFailed(String reason, int code) {
        if (mView != null) {
            mView.onFailed(reason, code);
        }
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }
}
