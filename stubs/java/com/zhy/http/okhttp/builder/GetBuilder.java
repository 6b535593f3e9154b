/*
 * Stand-in for okhttputils' GetBuilder: a GET request to a url.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Keeps the url and tag, then build() makes a plain okhttp GET request from them.
 */
public class GetBuilder {
    protected String url;
    protected Object tag;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).tag(tag).get().build());
    }
}
