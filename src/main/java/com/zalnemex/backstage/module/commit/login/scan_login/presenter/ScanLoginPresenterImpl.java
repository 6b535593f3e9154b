/*
 * Links a ScanLoginView to the scan-login model. attachView stores the view and builds a new
 * ScanLoginModelImpl with this presenter as its listener. sanLogin hands requests to that model,
 * and the model's callbacks are relayed back to the view. attachView must run before sanLogin,
 * because mModel is only created there. After detachView, results are dropped and sanLogin does
 * nothing, since every path checks mView.
 */
package com.zalnemex.backstage.module.commit.login.scan_login.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.commit.login.scan_login.model.ScanLoginModel;
import com.zalnemex.backstage.module.commit.login.scan_login.model.ScanLoginModelImpl;
import com.zalnemex.backstage.module.commit.login.scan_login.view.ScanLoginView;

public class ScanLoginPresenterImpl implements ScanLoginPresenter, ScanLoginModel.OnDataLoadListener{
    private ScanLoginView mView;
    private ScanLoginModel mModel;
    private Context mContext;


    public ScanLoginPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(ScanLoginView parentView) {
        mView = parentView;
        // Each attach replaces the model, so a model from an earlier attach no longer receives
        // requests from this presenter.
        mModel = new ScanLoginModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onScanLoginSucceed(String msg) {
        if (mView != null) {
            mView.onScanLoginSucceed(msg);
        }
    }

    @Override
    public void onScanLoginFailed(String msg, int code) {
        if (mView != null) {
            mView.onScanLoginFailed(msg, code);
        }
    }

    @Override
    public void sanLogin(String url, String code) {
        // A non-null view means attachView ran with that view, so mModel has been created by this
        // point.
        if (mView != null) {
            mModel.sanLogin(url, code);
        }
    }
}
