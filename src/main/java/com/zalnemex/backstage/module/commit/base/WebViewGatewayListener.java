/*
 * Callbacks for the data of a successful request, a failure message with its response code, and
 * loading.
 */
package com.zalnemex.backstage.module.commit.base;

public interface WebViewGatewayListener {
    void onSucceed(String data);

    void onFailed(String errorMessage, int responseCode);

    void showLoading();
}
