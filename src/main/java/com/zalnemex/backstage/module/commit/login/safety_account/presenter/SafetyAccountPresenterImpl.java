/*
 * Presenter that links the password view to the model. attachView stores the view and builds a
 * SafetyAccountModelImpl with itself as listener, so attachView must run before updatePwd. Model
 * callbacks reach the view only while one is attached; after detachView they are dropped.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.commit.login.safety_account.bean.SafetyAccountBean;
import com.zalnemex.backstage.module.commit.login.safety_account.model.SafetyAccountModel;
import com.zalnemex.backstage.module.commit.login.safety_account.model.SafetyAccountModelImpl;
import com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountView;

public class SafetyAccountPresenterImpl implements SafetyAccountPresenter,
		SafetyAccountModel.SafetyAccountListener {

	private Context mContext;
	private SafetyAccountView mView;
	private SafetyAccountModel mModel;

	public SafetyAccountPresenterImpl(Context context) {
		this.mContext = context;
	}

	@Override
	public void attachView(SafetyAccountView view) {
		mView = view;
		mModel = new SafetyAccountModelImpl(mContext, this);
	}

	@Override
	public void detachView() {
		if (mView != null) {
			mView = null;

		}
	}

	@Override
	public void updatePwd(String pwd) {
		mModel.updatePwd(pwd, this);
	}

	@Override
	public void onSucceed(SafetyAccountBean.BodyBean bean) {
		// On success the view leaves this screen through startActivity_.
		if (mView != null) {
			mView.startActivity_();
		}
	}

	@Override
	public void error(String err) {
		if (mView != null) {
			mView.error(err);
		}
	}

}
