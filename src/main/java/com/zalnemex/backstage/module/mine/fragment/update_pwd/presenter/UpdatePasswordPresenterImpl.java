/*
 * Sits between the password screen and the model, acting as the model's listener and forwarding
 * each callback to the attached view. attachView must run before modifyPwd because it creates the
 * model with this presenter as listener. After detachView, the null checks drop any callback that
 * arrives late.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.mine.fragment.update_pwd.bean.ModefyPwdBean;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.model.UpdatePasswordModel;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.model.UpdatePasswordModelImpl;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.view.UpdatePasswordView;

/**
 *
 * 修改密码业务层实现
 */

public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter ,UpdatePasswordModel.UpdatePasswordListener{

    private UpdatePasswordView mUpdatePasswordView;
    private UpdatePasswordModel mUpdatePasswordModel;
    private Context mContext;

    public UpdatePasswordPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(UpdatePasswordView view) {
        mUpdatePasswordView = view;
        // A new model is built on each attach, bound to this presenter as its listener.
        mUpdatePasswordModel = new UpdatePasswordModelImpl(mContext,this);
    }

    @Override
    public void detachView() {
        mUpdatePasswordView = null;
    }

    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        mUpdatePasswordModel.modefyPwd(oldPwd, newPwd, this);
    }

    @Override
    public void showEmptyView(String emptyInfo) {

    }

    @Override
    public void showNetError(String tip) {
        // The tip text is ignored, and the view shows its own network message instead.
        if (mUpdatePasswordView !=null)
            mUpdatePasswordView.setNetError();
    }

    @Override
    public void requestError() {
        // The exception detail is not passed on; the view always receives the same fixed text.
        if (mUpdatePasswordView!=null)
            mUpdatePasswordView.requestError("请求出错");
    }

    @Override
    public void sessionOutOfData(String msg) {
    }

    @Override
    public void showLoading() {
        if (mUpdatePasswordView!=null)
            mUpdatePasswordView.setLoading();
    }

    @Override
    public void showError(String error) {
        if (mUpdatePasswordView !=null)
            mUpdatePasswordView.setError(error);

    }

    @Override
    public void onSucceed(ModefyPwdBean modefyPwdBean) {
        // Success reaches the view as startActivity_, which closes the screen.
        if (mUpdatePasswordView !=null)
            mUpdatePasswordView.startActivity_(modefyPwdBean);
    }
}
