/*
 * Presenter for the main screen: it builds the model on attach, forwards push registration and
 * update checks to it, and, as the model's listener, turns results into view calls. Only error,
 * session-expiry and update results reach the view, each behind a null check; succeed only logs
 * and the other listener callbacks are empty.
 */
package com.zalnemex.backstage.module.main.presenter;

import android.content.Context;
import android.util.Log;

import com.zalnemex.backstage.module.main.bean.UpdateBean;
import com.zalnemex.backstage.module.main.model.MainModel;
import com.zalnemex.backstage.module.main.model.MainModelImpl;
import com.zalnemex.backstage.module.main.view.MainView;

public class MainPresenterImpl implements MainPresenter, MainModel.MainListener {

    private Context mContext;
    private MainModel mMainModel;
    private MainView mMainView;

    public MainPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(MainView view) {
        mMainView = view;
        // pushClientid and getUpdateData depend on this, since mMainModel stays null until a view
        // is attached.
        mMainModel = new MainModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mMainView != null) {
            mMainView = null;
        }
    }

    @Override
    public void pushClientid(String campus_id, String token, String version_id, String channel_id, String platform, String device, String pkg_name) {
        mMainModel.pushClientid(campus_id, token, version_id, channel_id, platform, device, pkg_name);

    }

    @Override
    public void getUpdateData(String pkg_name, String version_code) {
        mMainModel.getUpdateData(pkg_name, version_code);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void succeed() {
        // Successful registration is only logged.
        Log.e("push", "推送注册成功");
    }

    @Override
    public void setError(String error) {
        if (mMainView != null) {
            mMainView.setError(error);
        }
    }

    @Override
    public void requestError() {

    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void showEmptyView(String msg) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void sessionOutOfData(String msg) {
        if (mMainView != null) {
            mMainView.jumpToLogin();
        }
    }


    @Override
    public void getUpdateSucceed(UpdateBean.BodyBean upgradeBean) {
        if (mMainView != null) {
            mMainView.setUpdateInfo(upgradeBean);
        }
    }
}
