/*
 * Declares the login contract: login takes a phone and password and reports to a listener, passing
 * the parsed user on success or a message on failure.
 */
package com.zalnemex.backstage.module.commit.login.login_.model;

import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;

public interface LoginModel {

    public void login(String phone, String passwd, LoginListener loginListener);

    public interface LoginListener {
        public void succeed(UserBeanNew body);

        public void error(String msg);

    }
}
