/*
 * Turns WebView page events into three callbacks for a subclass: start when a page begins, then
 * success or error when it finishes. Which one fires on finish depends on whether a failing URL
 * was recorded. Each error is kept with its time, so a page start that follows closely does not
 * erase it.
 */
package com.zalnemex.backstage.module.commit.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.zalnemex.backstage.utils.LogUtil;

public abstract class MyBridgeWebViewClient extends BridgeWebViewClient {

    private Activity mContext;
    protected long errorTimeStamp;// 发生错误的时间
    protected String pageErrorURL;// 加载失败的地址

    public MyBridgeWebViewClient(Activity mContext, BridgeWebView webView) {
        super(webView);
        this.mContext = mContext;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtil.d("cuowuyemian:: onPageStarted run...");
        onLoadingStart();
        // An error from the last 500 ms survives a new page start, so the next finish still
        // reports failure. An error at 1000 ms is kept by a start at 1300 ms and cleared by a
        // start at 1600 ms. errorTimeStamp begins at 0, so before any error the URL is always
        // cleared.
        if (System.currentTimeMillis() - errorTimeStamp > 500) {
            pageErrorURL = null;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.d("cuowuyemian:: onPageFinished run...");
        if (TextUtils.isEmpty(pageErrorURL)) {
            onLoadingSuccess();
        } else {
            onLoadingError();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        pageErrorURL = failingUrl;
        errorTimeStamp = System.currentTimeMillis();
    }

    protected abstract void onLoadingStart();

    protected abstract void onLoadingSuccess();

    protected abstract void onLoadingError();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true consumes tel: links without loading them. All other URLs go to the bridge
        // client's own handling.
        if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
