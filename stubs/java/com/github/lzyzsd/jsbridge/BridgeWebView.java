/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that keeps the handlers registered
 * by name; no JavaScript runs, and a caller (a test) invokes a handler with invokeHandler(name,
 * data, callback) in place of a page calling it.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> mMessageHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Handler for calls that name no registered handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mMessageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the handler registered under handlerName (or the default handler) with data, as a page
     * would; its answer goes to callback. Returns false when there is no handler to call.
     */
    public boolean invokeHandler(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlerName != null ? mMessageHandlers.get(handlerName) : null;
        if (handler == null) {
            handler = mDefaultHandler;
        }
        if (handler == null) {
            return false;
        }
        handler.handler(data, callback);
        return true;
    }
}
