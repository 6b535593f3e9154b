/*
 * View callbacks for the password screen: startActivity_ after a successful change, error with the
 * server's message otherwise.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.view;

import com.zalnemex.backstage.module.commit.base.ParentView;

/**
 * 
 * @ClassName: SafetyAccountView
 * @Description: 安全中心：更新密码
 * 完成密码更新后，返回新会话数据，将更新本地会话。
 */

public interface SafetyAccountView extends ParentView {
	void startActivity_();

	void error(String err);
}
