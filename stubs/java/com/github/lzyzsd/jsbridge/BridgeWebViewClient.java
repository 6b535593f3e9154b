/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that keeps the handlers registered
 * by name; no JavaScript runs, and a caller (a test) invokes a handler with invokeHandler(name,
 * data, callback) in place of a page calling it.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * The WebViewClient of a BridgeWebView; page events are those of WebViewClient.
 */
public class BridgeWebViewClient extends WebViewClient {

    private BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }
}
