/*
 * Fetches one page of notices over HTTP and reports the outcome to a NoticeListener. getMsgList
 * builds the form fields and, if the device is online, posts them with MyNoticeBack as the
 * callback. That callback parses the JSON with Gson and picks the listener method from the
 * response code. All reports go to the listener stored by the constructor.
 */
package com.zalnemex.backstage.module.home.msg.notice.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class NoticeModelImpl implements NoticeModel {
    private Context mContext;
    private static final String TAG = NoticeModelImpl.class.getSimpleName();
    private NoticeListener mNoticeListener;

    public NoticeModelImpl(Context context, NoticeListener mNoticeListener) {
        this.mContext = context;
        this.mNoticeListener = mNoticeListener;
    }


    @Override
    public void getMsgList(String campus_id, int page, int psize, NoticeListener noticeListener) {
        // All values are sent as strings, so page 2 with psize 10 goes out as "2" and "10".
        Map<String, String> params = new HashMap<>();
        params.put("campus_id", campus_id);
        params.put("page", page + "");
        params.put("psize", psize + "");

        // When offline the listener gets showNetError at once and no request is posted.
        if (!Utils.isNetworkAvailable(mContext)) {
            mNoticeListener.showNetError("");
        } else {
            WebSev.postRequest(mContext, "https://api.backend.example/corbie/mapp/notice/list", params, new MyNoticeBack());
        }
    }


    class MyNoticeBack extends Callback<NoticeListBean> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // showLoading fires before the request goes out, so the view can put up its loading
            // dialog.
            mNoticeListener.showLoading();
        }

        @Override
        public NoticeListBean parseNetworkResponse(Response response, int id) throws Exception {
            // The listener is told the result here, and onResponse does nothing. A response whose
            // HTTP status is not successful returns null without any listener call.
            if (response.isSuccessful()) {
                NoticeListBean noticeListBean;
                String josn = response.body().string();
                LogUtil.e(josn);
                Gson gson = new Gson();
                noticeListBean = gson.fromJson(josn, NoticeListBean.class);
                Log.e(TAG, "code==" + noticeListBean.getCode());
                // Code 0 with a body delivers its list, and code 0 without a body shows the empty
                // view with the server message. The session-expired code goes to sessionOutOfData,
                // and any other code goes to showError, each with that message.
                if (noticeListBean.getCode() == 0) {
                    NoticeListBean.BodyBean bodyBean = noticeListBean.getBody();
                    if (bodyBean != null) {
                        List<NoticeListBean.BodyBean.ListBean> list = bodyBean.getList();
                        mNoticeListener.onSucceed(list);
                    } else {
                        mNoticeListener.showEmptyView(noticeListBean.getMsg());
                    }

                } else if (noticeListBean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mNoticeListener.sessionOutOfData(noticeListBean.getMsg());
                } else {
                    mNoticeListener.showError(noticeListBean.getMsg());
                }

                return noticeListBean;

            } else {
                return null;
            }
        }

        @Override
        public void onResponse(NoticeListBean response, int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failure of the call itself reaches the listener as requestError, with no message.
            mNoticeListener.requestError();

        }
    }
}
