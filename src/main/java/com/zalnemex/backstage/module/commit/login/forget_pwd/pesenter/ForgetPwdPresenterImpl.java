/*
 * Connects ForgetPwdView to ForgetPwdModelImpl. It forwards the view's requests to the model and
 * acts as the model's listener, passing each result back to the view. attachView must run before
 * sendCode or resetPwd, because attachView creates the model.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter;

import android.content.Context;

import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.ForgetPwdBean;
import com.zalnemex.backstage.module.commit.login.forget_pwd.model.ForgetPwdModel;
import com.zalnemex.backstage.module.commit.login.forget_pwd.model.ForgetPwdModelImpl;
import com.zalnemex.backstage.module.commit.login.forget_pwd.view.ForgetPwdView;

public class ForgetPwdPresenterImpl implements ForgetPwdPresenter ,ForgetPwdModel.ForgetPwdListener{

    private Context mContext;

    private ForgetPwdModel mModel;

    private ForgetPwdView mView;


    public ForgetPwdPresenterImpl(Context context){
        this.mContext = context;


    }

    @Override
    public void attachView(ForgetPwdView view) {

        this.mView = view;

        mModel = new ForgetPwdModelImpl(mContext,this);

    }

    @Override
    public void detachView() {

        if (null != mView){
            // After detach, results that still arrive are dropped by the null check in each
            // callback.
            mView = null;
        }

    }

    @Override
    public void sendCode(String phone) {

        mModel.sendCode(phone,this);

    }



    @Override
    public void resetPwd(String phone, String pCode, String passWd) {

        mModel.updatePwd(phone,pCode,passWd,this);

    }

    @Override
    public void onSucceed_updatePwd(ForgetPwdBean forgetPwdBean) {

        if (null != mView){
            mView.startActivity_(forgetPwdBean);
        }

    }

    @Override
    public void onSucceed_sendCode() {

    }

    @Override
    public void error(String err) {

        if (null!= mView){
            mView.error(err);
        }

    }

    @Override
    public void sendCode_error(String error) {
        // Routed to sendCodeError rather than error so the view can also stop its countdown.
        if (null != mView){
            mView.sendCodeError(error);
        }
    }

    @Override
    public void onLoading() {

        if (null != mView){
            mView.setLoading();
        }

    }

}
