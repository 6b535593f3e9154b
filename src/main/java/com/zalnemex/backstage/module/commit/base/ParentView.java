/*
 * View-side contract for going to login and for showing error, empty, failure, network-error and
 * loading states.
 */
package com.zalnemex.backstage.module.commit.base;

public interface ParentView {
    void jumpToLogin();

    void requestError(String message);

    void setEmptyView(String message);

    void setFailView(String message);

    void setNetError();

    void setLoading();
}
