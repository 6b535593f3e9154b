/*
 * Callbacks the login presenter invokes on the screen: startActivity_ with the parsed user after
 * success, and error with a message to show.
 */
package com.zalnemex.backstage.module.commit.login.login_.view;

import com.zalnemex.backstage.module.commit.base.ParentView;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;

public interface LoginView extends ParentView {
    public void startActivity_(UserBeanNew body);

    public void error(String msg);

}
