/*
 * Posts a notice_id to the notice detail endpoint and turns the JSON reply into listener
 * callbacks. When the device is offline, no request is made and showNetError fires instead.
 * Results are handled inside parseNetworkResponse rather than onResponse. Code 0 with a body
 * yields setContent, code 0 without a body yields showEmptyView, the session-expired code yields
 * sessionOutOfData, and any other code yields showError. Transport failures reach requestError
 * through onError.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.msg.notice_detail.bean.NoticeDetailBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class NoticeDetailModelImpl implements NoticeDetailModel {
    private Context mContext;
    private NoticeDetailListener mDetailListener;

    public NoticeDetailModelImpl(Context context, NoticeDetailListener listener) {
        this.mContext = context;
        this.mDetailListener = listener;
    }

    @Override
    public void getNoticeDetailData(int role, int notice_id) {
        Map<String, String> params = new HashMap<String, String>();
        // Concatenating with an empty string turns the int into its decimal text; for example, 42
        // becomes "42".
        params.put("notice_id", "" + notice_id);
        String url = "https://api.school.example/corbie/mapp/notice/detail";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyDetailBack());
        } else {
            mDetailListener.showNetError("");
        }
    }

    class MyDetailBack extends Callback<NoticeDetailBean> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // showLoading fires before the request leaves, so the view can show its loading dialog
            // while it waits.
            mDetailListener.showLoading();
        }

        @Override
        public NoticeDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            // A non-successful HTTP status triggers no listener callback and leaves the result
            // null.
            if (response.isSuccessful()) {
                String string = response.body().string();
                Gson gson = new Gson();
                NoticeDetailBean noticeDetailBean = gson.fromJson(string, NoticeDetailBean.class);
                if (noticeDetailBean.getCode() == 0) {
                    NoticeDetailBean.BodyBean bodyBean = noticeDetailBean.getBody();
                    if (bodyBean != null) {
                        String content = bodyBean.getContent();
                        mDetailListener.setContent(content);
                    } else {
                        mDetailListener.showEmptyView(noticeDetailBean.getMsg());
                    }
                    // Only the code-0 path returns the parsed bean, and onResponse does not use
                    // it.
                    return noticeDetailBean;
                } else if (noticeDetailBean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mDetailListener.sessionOutOfData(noticeDetailBean.getMsg());
                } else {
                    mDetailListener.showError(noticeDetailBean.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onResponse(NoticeDetailBean response, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The exception and call details are not passed on; the listener only learns that the
            // request failed.
            mDetailListener.requestError();
        }
    }


}
