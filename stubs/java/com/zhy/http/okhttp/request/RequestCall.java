/*
 * Stand-in for okhttputils' RequestCall: a built request, run by OkHttpUtils.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(request, 0, callback);
    }
}
