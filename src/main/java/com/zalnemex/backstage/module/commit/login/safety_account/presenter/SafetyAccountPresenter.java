package com.zalnemex.backstage.module.commit.login.safety_account.presenter;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountView;

/**
 * 
 * 安全中心: Mvp模式中的Presenter
 *
 */
public interface SafetyAccountPresenter extends ParentPresenter<SafetyAccountView>{
	/**
	 * 更新密码，成功后跳转到主页面
	 * @param pwd：密码
	 */
	void updatePwd(String pwd);
}
