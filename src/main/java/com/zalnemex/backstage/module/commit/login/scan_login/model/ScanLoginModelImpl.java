/*
 * Sends a scanned login code to a server URL and reports progress and outcome to one listener.
 * sanLogin puts the value in a form map and posts it through WebSev. It uses an HttpJsonCallback
 * typed to HttpResult<Object> and maps the callback's start, failure and success hooks onto
 * showLoading, onScanLoginFailed and onScanLoginSucceed. The listener is fixed at construction and
 * called without a null check.
 */
package com.zalnemex.backstage.module.commit.login.scan_login.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ScanLoginModelImpl implements ScanLoginModel{
    private OnDataLoadListener mListener;
    private Context mContext;

    /**
     * 构造器
     * @param listener 监听器
     */
    public ScanLoginModelImpl(Context context, OnDataLoadListener listener) {
        mListener = listener;
        mContext = context;
    }


    @Override
    public void sanLogin(String url, String token) {
        Map<String, String> parms = new HashMap<>();
        // The parameter named token is sent under the form key "code".
        parms.put("code", token);
        WebSev.postRequest(mContext, url, parms, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>(){}) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // mCode is a field inherited from the callback and is passed on as the error code.
                mListener.onScanLoginFailed(msg, mCode);
            }

            @Override
            public void onSuccess(Object bean, int id) {
                // The parsed body is ignored; only the message from getMsg reaches the listener.
                mListener.onScanLoginSucceed(getMsg());
            }
        });
    }
}
