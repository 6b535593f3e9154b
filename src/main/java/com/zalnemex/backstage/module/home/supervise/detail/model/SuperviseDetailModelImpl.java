/*
 * Carries out the detail screen's requests by turning each argument into a string form parameter
 * and posting it with WebSev. Each request gets its own HttpJsonCallback subclass that maps
 * network events onto OnDataLoadCallback: onBefore reports loading, then onFailed or onSuccess
 * reports the outcome through the method-specific callback. Two requests use fixed endpoints and
 * the other three post to a url the caller passes in. The only state is the context and callback
 * set in the constructor, which all requests share.
 */
package com.zalnemex.backstage.module.home.supervise.detail.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SuperviseDetailModelImpl implements SuperviseDetailModel {

    /**
     * Receives every result and is used without a null check, so the constructor must be given a
     * non-null callback.
     */
    private OnDataLoadCallback mCallback;
    private Context mContext;

    public SuperviseDetailModelImpl(Context context, OnDataLoadCallback callback) {
        this.mCallback = callback;
        mContext = context;
    }

    @Override
    public void getSuperviseDetailContent(int voice_id, int gid) {
        // Ints are sent as decimal strings; for example, voice_id 42 and gid 7 become "42" and
        // "7".
        Map<String, String> params = new HashMap<>();
        params.put("voice_id", String.valueOf(voice_id));
        params.put("gid", String.valueOf(gid));
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<SuperviseDetailBean> at runtime, which plain generics lose to erasure, so the
        // response can be parsed into that wrapper.
        WebSev.postRequest(mContext, "https://api.backend.example/corbie/sparrow/mapp/voice/detail",
                params, new HttpJsonCallback<SuperviseDetailBean>(new TypeToken<HttpResult<SuperviseDetailBean>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The base onBefore runs first so that whatever the base class does there
                        // still happens before loading is reported.
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // getCode() is inherited from HttpJsonCallback and is forwarded beside
                        // msg, so the receiver gets both.
                        mCallback.onDetailContentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseDetailBean bean, int id) {
                        mCallback.onDetailContentSucceed(bean);
                    }
                });
    }

    @Override
    public void getSuperviseDetailCommentList(int voice_id,int gid, int page, int psize) {
        Map<String, String> params = new HashMap<>();
        params.put("voice_id", String.valueOf(voice_id));
        params.put("gid", String.valueOf(gid));
        // page and psize are passed through unchecked. This request also reports loading, so every
        // page fetch triggers showLoading.
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        WebSev.postRequest(mContext, "https://api.backend.example/corbie/sparrow/mapp/reply/list",
                params, new HttpJsonCallback<SuperviseCommentsBean>(new TypeToken<HttpResult<SuperviseCommentsBean>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onDetailCommentListFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseCommentsBean bean, int id) {
                        mCallback.onDetailCommentListSucceed(bean);
                    }
                });
    }

    @Override
    public void dealComment(String url, int voice_id, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("voice_id", String.valueOf(voice_id));
        // content is posted as given, with no trimming or empty check.
        params.put("content", content);
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<SuperviseCommentBean>(new TypeToken<HttpResult<SuperviseCommentBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mCallback.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mCallback.onDealCommentFailed(msg, getCode());
            }

            @Override
            public void onSuccess(SuperviseCommentBean bean, int id) {
                mCallback.onDealCommentSucceed(bean);
            }
        });
    }

    @Override
    public void deleteComment(String url, int reply_id, int voice_id) {
        Map<String, String> params = new HashMap<>();
        params.put("reply_id", String.valueOf(reply_id));
        params.put("voice_id", String.valueOf(voice_id));
        // The response body is typed as Object because only the message is used; onSuccess ignores
        // the parsed value.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mCallback.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mCallback.onDeleteCommentFailed(msg, getCode());
            }

            @Override
            public void onSuccess(Object bean, int id) {
                // Forwards getMsg() from the callback rather than anything from the body, so the
                // receiver gets the message text that HttpJsonCallback holds.
                mCallback.onDeleteCommentSucceed(getMsg());
            }
        });
    }

    @Override
    public void dealPublicComment(String url, int voice_id) {
        // Only voice_id is sent, so which action happens depends entirely on the url passed in.
        Map<String, String> params = new HashMap<>();
        params.put("voice_id", String.valueOf(voice_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mCallback.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mCallback.onPublicCommentFailed(msg, getCode());
            }

            @Override
            public void onSuccess(Object bean, int id) {
                mCallback.onPublicCommentSucceed(getMsg());
            }
        });
    }
}
