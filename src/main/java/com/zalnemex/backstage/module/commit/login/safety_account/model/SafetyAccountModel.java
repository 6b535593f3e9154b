/*
 * Model contract for changing the password: updatePwd submits it and answers through
 * SafetyAccountListener with the response body or an error text.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.model;

import com.zalnemex.backstage.module.commit.login.safety_account.bean.SafetyAccountBean;

/**
 * 
 * 安全中心：Mvp模式中的Model
 *
 */
public interface SafetyAccountModel {
	/**
	 * 回调接口，把数据从Model回调给Presenter
	 *
	 */
	interface SafetyAccountListener {
		void onSucceed(SafetyAccountBean.BodyBean bean);

		void error(String err);
	}

	void updatePwd(String pwd, SafetyAccountListener safetyAccountListener);

}
