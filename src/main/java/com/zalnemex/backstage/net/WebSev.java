/*
 * Builds form POSTs with OkHttpUtils and runs them asynchronously with the caller's callback.
 * Every public method goes through post(), which merges the stored sid with the caller's
 * parameters and tags the request with the context so it can later be found by that tag. The file
 * variants add multipart file parts before building.
 */
package com.zalnemex.backstage.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request to the server goes through here as a form POST tagged with its context. The
 * session id that login stored in "userInfo" is sent as sid with each request.
 */
public class WebSev {

    private static PostFormBuilder post(Context context, String url, Map<String, String> params) {
        Map<String, String> all = new HashMap<>();
        // Read from the "userInfo" preferences on each call, so a new login or logout takes effect
        // on the next request. An empty sid is left out rather than sent blank.
        String sid = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("sid", "");
        if (!sid.isEmpty()) {
            all.put("sid", sid);
        }
        if (params != null) {
            // Caller parameters go in after sid, so a caller's own "sid" key overrides the stored
            // one.
            all.putAll(params);
        }
        return OkHttpUtils.post().url(url).tag(context).params(all);
    }

    public static void postRequest(Context context, String url, Map<String, String> params, Callback callback) {
        post(context, url, params).build().execute(callback);
    }

    public static void postRequestWithFile(Context context, String url, Map<String, String> params, String name,
                                           String fileName, File file, Callback callback) {
        post(context, url, params).addFile(name, fileName, file).build().execute(callback);
    }

    public static void uploadFiles(Context context, String url, Map<String, String> params, Map<String, File> files,
                                   Callback callback) {
        uploadFiles(context, url, params, "file", files, callback);
    }

    public static void uploadFiles(Context context, String url, Map<String, String> params, String name,
                                   Map<String, File> files, Callback callback) {
        PostFormBuilder builder = post(context, url, params);
        // Every file goes under the same form field name and its own file name; the map's keys are
        // not used, and a null map throws.
        for (File file : files.values()) {
            builder.addFile(name, file.getName(), file);
        }
        builder.build().execute(callback);
    }
}
