/*
 * Sits between the activity and SchoolSoundModelImpl: it forwards getData to the model and, as the
 * model's listener, hands each result to the attached view. attachView must run before getData,
 * because the model is created there with this presenter as its listener. After detachView the
 * view reference is null, so callbacks that arrive later are ignored.
 */
package com.zalnemex.backstage.module.home.campus_voice.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.module.home.campus_voice.model.SchoolSoundModel;
import com.zalnemex.backstage.module.home.campus_voice.model.SchoolSoundModelImpl;
import com.zalnemex.backstage.module.home.campus_voice.view.SchoolSoundView;

import java.util.List;

public class SchoolSoundPresenterImpl implements SchoolSoundPresenter, SchoolSoundModel.SchoolListener {
    private Context mContext;
    private SchoolSoundView mView;
    private SchoolSoundModel mModel;

    public SchoolSoundPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(SchoolSoundView view) {
        mView = view;
        // A new model is built on every attach, each holding this presenter as its listener.
        mModel = new SchoolSoundModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getData(int ar,int topic_id,int p,int s){
        // mModel is still null here if attachView has not run, so the call would throw
        // NullPointerException.
        mModel.getData(ar,topic_id,p,s);
    }

    @Override
    public void getAllList(List<SchoolBean.BodyBean.ListBean> beans) {
        if (mView != null) {
            mView.setAllList(beans);
        }
    }

    @Override
    public void getAllTopList(List<SchoolBean.BodyBean.AllTopicListBean> AllTopList) {
        if (mView != null) {
            mView.setAllTopicList(AllTopList);
        }
    }

    @Override
    public void showNetError(String msg) {
        if (mView != null ){
            // The message is not passed on; the view shows its own network error.
            mView.setNetError();
        }
    }

    @Override
    public void requestError() {
        if (mView != null){
            // An empty message is passed whatever the failure was.
            mView.requestError("");
        }
    }

    @Override
    public void showEmptyView(String msg) {
        if (mView != null ){
            mView.setEmptyView(msg);
        }
    }

    @Override
    public void sessionOutOfData(String msg) {
        if (mView != null){
            // An expired session sends the user to login; the message is not used.
            mView.jumpToLogin();
        }
    }

    @Override
    public void showLoading() {
        if (mView != null){
            mView.setLoading();
        }
    }

    @Override
    public void showError(String error) {
        if (mView != null){
            mView.setError(error);
        }
    }
}
