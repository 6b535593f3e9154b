/*
 * Sends the search request. getSearchList packs its arguments as strings into a form map, posts it
 * through WebSev, and passes the parsed SuperviseBeans or the failure to the listener given at
 * construction. Results arrive later through the callback, not as return values.
 */
package com.zalnemex.backstage.module.home.search.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

public class SearchModelImpl implements SearchModel {
    private Context mContext;
    private SearchListener mSearchListener;

    public SearchModelImpl(Context context, SearchListener searchListener) {
        this.mContext = context;
        this.mSearchListener = searchListener;
    }

    @Override
    public void getSearchList(String keyword, int gid, int page, int psize) {
        // All four values go in as strings; gid, page and psize are converted with String.valueOf,
        // so page 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("keyword",keyword);
        params.put("gid",String.valueOf(gid));
        params.put("page",String.valueOf(page));
        params.put("psize",String.valueOf(psize));
        // The anonymous TypeToken subclass keeps the generic type HttpResult<SuperviseBeans> past
        // erasure, so Gson can parse the body into that type.
        WebSev.postRequest(mContext, "https://api.backstage.example/corbie/sparrow/mapp/voice/search", params, new HttpJsonCallback<SuperviseBeans>(new TypeToken<HttpResult<SuperviseBeans>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                // The code passed on comes from the callback's getCode(), not from the id
                // argument.
                mSearchListener.onSearchListFailed(msg,getCode());
            }

            @Override
            public void onSuccess(SuperviseBeans bean, int id) {
                mSearchListener.onSearchListSucceed(bean);
            }
        });
    }

}
