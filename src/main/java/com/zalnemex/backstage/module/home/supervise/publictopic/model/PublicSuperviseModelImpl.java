/*
 * Loads one page of public supervise items by posting the page number and page size to a fixed
 * endpoint through WebSev. It passes each stage of the request to the callback given at
 * construction. The loading notice comes before the request is sent, then success with the parsed
 * SuperviseBeans or failure with a message and code. The anonymous Gson TypeToken subclass keeps
 * the full generic type HttpResult<SuperviseBeans>, so the response can be parsed into it.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic.model;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PublicSuperviseModelImpl implements PublicSuperviseModel {
    private OnDataLoadCallback mCallback;

    public PublicSuperviseModelImpl(OnDataLoadCallback callback) {
        mCallback = callback;
    }

    private void getPublicSuperviseList(int page, int psize) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("psize", String.valueOf(psize));
        // Both values are sent as decimal strings; for example, page 2 with psize 10 posts page=2
        // and psize=10.
        WebSev.postRequest(MyApplication.getContext(), "https://api.school.example/corbie/sparrow/mapp/voice/pub_list", paramsMap,
                new HttpJsonCallback<SuperviseBeans>(new TypeToken<HttpResult<SuperviseBeans>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The base class's own onBefore handling runs before the callback is told
                        // that loading began.
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // The code comes from the base callback's getCode(), so the callback
                        // receives the failure reason and its numeric code together.
                        mCallback.onLoadFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseBeans bean, int id) {
                        mCallback.onLoadSuccess(bean);
                    }
                });
    }

    @Override
    public void getSuperviseList(int page, int psize) {
        getPublicSuperviseList(page, psize);
    }
}
