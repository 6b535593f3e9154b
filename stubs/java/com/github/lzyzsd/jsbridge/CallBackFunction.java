/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that keeps the handlers registered
 * by name; no JavaScript runs, and a caller (a test) invokes a handler with invokeHandler(name,
 * data, callback) in place of a page calling it.
 */
package com.github.lzyzsd.jsbridge;

/**
 * The answer of a handler to the page that called it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
