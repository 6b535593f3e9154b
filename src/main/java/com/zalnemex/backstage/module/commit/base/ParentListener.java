/*
 * Callbacks for reporting errors, network failures, empty results, loading and expired sessions.
 */
package com.zalnemex.backstage.module.commit.base;

public interface ParentListener {

    void showError(String message);

    void showNetError(String msg);

    void showEmptyView(String msg);

    void showLoading();

    void requestError();

    void sessionOutOfData(String msg);
}
