/*
 * Sends the supervise-list query as a POST and passes each stage of the request to the listener
 * given at construction. Every filter and paging value becomes a string form field, and the
 * response is parsed as HttpResult<SuperviseBeans>. The listener hears about loading before the
 * request goes out, then gets either the parsed list or the failure message.
 */
package com.zalnemex.backstage.module.home.supervise.reply.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SuperviseReplyModelImpl implements SuperviseReplyModel {
    private Context mContext;
    private SuperviseReplyListener mCallback;

    public SuperviseReplyModelImpl(Context context, SuperviseReplyListener callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void getSuperviseList(String url, int gid, int reply_state, int tag_id, int zone_id, int org_id, int item_id, int page, int psize) {
        // Ints go out as decimal strings, so a filter value of 0 is sent as "0" rather than being
        // left out.
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("reply_state", String.valueOf(reply_state));
        params.put("tag_id", String.valueOf(tag_id));
        params.put("zone_id",String.valueOf(zone_id));
        params.put("org_id",String.valueOf(org_id));
        params.put("item_id",String.valueOf(item_id));
        params.put("page",String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        // The empty anonymous TypeToken subclass keeps the full generic type, so both the wrapper
        // and its SuperviseBeans body can be parsed.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<SuperviseBeans>(new TypeToken<HttpResult<SuperviseBeans>>() {
        }) {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mCallback.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Reports the callback's mCode field as the error code, not the request id.
                mCallback.onGetListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(SuperviseBeans bean, int id) {
                mCallback.onGetListSucceed(bean);
            }

        });
    }
}
