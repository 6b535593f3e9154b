/*
 * Sits between the supervise reply view and its model. Requests pass straight to the model, and
 * the model's callbacks come back here and go to the view only while one is attached.
 */
package com.zalnemex.backstage.module.home.supervise.reply.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.supervise.reply.model.SuperviseReplyModel;
import com.zalnemex.backstage.module.home.supervise.reply.model.SuperviseReplyModelImpl;
import com.zalnemex.backstage.module.home.supervise.reply.view.SuperviseReplyView;

public class SuperviseReplyPresenterImpl implements SuperviseReplyPresenter, SuperviseReplyModel.SuperviseReplyListener {

    private SuperviseReplyView mView;
    private Context mContext;
    private SuperviseReplyModel mModel;

    public SuperviseReplyPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(SuperviseReplyView view) {
        mView = view;
        // The model is built here with this presenter as its listener, so calling getSuperviseList
        // before attachView fails on a null mModel.
        mModel = new SuperviseReplyModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // The model is kept, so a response that arrives after detach still calls back here and is
        // dropped by the null checks below.
        mView = null;
    }

    @Override
    public void getSuperviseList(String url,int gid, int reply_state, int tag_id, int zone_id, int org_id, int item_id, int page, int psize) {
        mModel.getSuperviseList(url,gid, reply_state,tag_id, zone_id, org_id, item_id, page, psize);
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onGetListSucceed(SuperviseBeans data) {
        if (mView != null) {
            mView.onGetListSucceed(data);
        }
    }

    @Override
    public void onGetListFailed(String msg, int code) {
        if (mView != null) {
            mView.onGetListFailed(msg, code);
        }
    }
}
