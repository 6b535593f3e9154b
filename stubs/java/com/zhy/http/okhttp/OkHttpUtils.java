/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: a small working
 * replacement that sends its requests through okhttp3 and hands the results to a Callback: onBefore
 * on the calling thread before the request goes out, parsing on okhttp's thread, and
 * onResponse/onError/onAfter on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mClient = client == null ? new OkHttpClient() : client;
    }

    /**
     * Each call replaces the shared instance, unlike okhttputils, where initClient keeps the first
     * one.
     */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        sInstance = new OkHttpUtils(client);
        return sInstance;
    }

    public static synchronized OkHttpUtils getInstance() {
        return sInstance == null ? initClient(null) : sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /**
     * A null callback throws here; okhttputils substitutes a default one.
     */
    public <T> void execute(final Request request, final int id, final Callback<T> callback) {
        callback.onBefore(request, id);
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, id, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailure(call, new IOException("Canceled!"), id, callback);
                        return;
                    }
                    // Any status code is parsed and reaches onResponse; okhttputils reports a
                    // non-2xx response through onError instead.
                    final T result = callback.parseNetworkResponse(response, id);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(call, e, id, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailure(final Call call, final Exception e, final int id, final Callback<T> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    public void cancelTag(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
