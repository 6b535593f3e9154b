/*
 * Connects the splash view to the splash model. attachView stores the view and creates the model
 * with this presenter as its listener, and getImgUrl delegates to that model. The model's
 * callbacks reach the view only while one is attached. attachView must run before getImgUrl,
 * because the model doesn't exist until then.
 */
package com.zalnemex.backstage.module.splash.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.splash.bean.SplashBean;
import com.zalnemex.backstage.module.splash.model.SplashModel;
import com.zalnemex.backstage.module.splash.model.SplashModelImpl;
import com.zalnemex.backstage.module.splash.view.SplashView;

public class SplashPresenterImpl implements SplashPresenter, SplashModel.SplashListener {
    private Context mContext;
    private SplashModel mSplashModel;
    private SplashView mSplashView;

    public SplashPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(SplashView view) {
        this.mSplashView = view;
        // A new model is created on each attach, always wired to this presenter as its listener.
        mSplashModel = new SplashModelImpl(mContext, this);
    }

    @Override
    public void detachView() {
        // An in-flight request can still complete after this, and its callbacks then find no view
        // and do nothing.
        mSplashView = null;
    }

    @Override
    public void getImgUrl(int campus_id) {
        mSplashModel.getImgUrl(campus_id);
    }

    @Override
    public void succeed(SplashBean.BodyBean body) {
        // The null check drops results that arrive after detachView, such as when the activity was
        // destroyed first.
        if (mSplashView != null) {
            mSplashView.setImgUrl(body);
        }
    }

    @Override
    public void error(String msg) {
        if (mSplashView != null) {
            mSplashView.setError(msg);
        }
    }

    @Override
    public void requestError() {
        if (mSplashView != null) {
            mSplashView.requestError();
        }
    }
}
