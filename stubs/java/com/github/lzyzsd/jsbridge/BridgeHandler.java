/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that keeps the handlers registered
 * by name; no JavaScript runs, and a caller (a test) invokes a handler with invokeHandler(name,
 * data, callback) in place of a page calling it.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Native code a page calls by name, with its data and a function for the answer.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
