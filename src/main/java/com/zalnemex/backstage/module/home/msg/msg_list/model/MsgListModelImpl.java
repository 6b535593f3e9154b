/*
 * Posts the message-list and order-state requests through WebSev and turns each JSON reply into
 * calls on the listener passed to the constructor. The list request checks connectivity first. Its
 * callback reports loading before sending, then parses the reply with Gson and chooses success,
 * session expiry or an empty view by the reply code. The state request picks its endpoint from the
 * code's numeric range and reports the state or an error through the same listener. All listener
 * calls happen inside parseNetworkResponse, so onResponse has nothing left to do.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.getui.bean.GetuiStatusBean;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;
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

public class MsgListModelImpl implements MsgListModel {

    private Context          mContext;
    private MsgListListener mMsgListListener;

    public MsgListModelImpl(Context context, MsgListListener mListener) {
        mContext = context;
        mMsgListListener = mListener;
    }

    @Override
    public void getMsgList(int page, int psize, MsgListListener mListener) {
        // page and psize are sent as decimal strings; for example, page 2 and psize 20 become "2"
        // and "20".
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("psize", psize + "");
        // Without a network the request is not sent, and the listener gets showNetError with an
        // empty message.
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, "https://api.backend.example/corbie/bulbul/mapp/umsg/get_list_by_uid", params, new MyMsgListBack());
        } else {
            mMsgListListener.showNetError("");
        }
    }

    @Override
    public void getStatus(int code, int order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id + "");
        String url = "";
        // Codes 20100 to 20199 pick the repair order endpoint and 20200 to 20299 the snap order
        // endpoint; any other code, such as 20300, leaves the url empty.
        if (code >= 20100 && code < 20200) {
            url = "https://api.backend.example/corbie/mapp/repair/order/state";
        } else if (code >= 20200 && code < 20300) {
            url = "https://api.backend.example/corbie/mapp/snap/order/state";
        }
        // No request is made for an unmatched code, and the error carries an empty message.
        if (url.isEmpty()) {
            mMsgListListener.getStatusError("");
            return;
        }
        WebSev.postRequest(mContext, url, params, new GetuiBack());
    }


    class MyMsgListBack extends Callback<MsgListBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mMsgListListener.showLoading();
        }

        @Override
        public MsgListBean parseNetworkResponse(Response response, int id) throws Exception {
            MsgListBean bean = null;
            // A reply that is not successful skips parsing, returns null and makes no listener
            // call here.
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                bean = new Gson().fromJson(json, MsgListBean.class);

                if (bean.getCode() == 0) {
                    MsgListBean.BodyBean bodyBean = bean.getBody();
                    // A code-0 reply without a body calls no listener method.
                    if (bodyBean != null) {
                        List<MsgListBean.BodyBean.ListBean> listBean
                                = bodyBean.getList();
                        mMsgListListener.onSucceed(listBean);
                    }
                } else if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mMsgListListener.sessionOutOfData(bean.getMsg());
                } else {
                    mMsgListListener.showEmptyView(bean.getMsg());
                }
            }

            return bean;
        }

        @Override
        public void onResponse(MsgListBean response, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport failures report requestError without passing on the exception.
            mMsgListListener.requestError();
        }
    }

    class GetuiBack extends Callback<GetuiStatusBean> {
        @Override
        public GetuiStatusBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            LogUtil.e(json);
            GetuiStatusBean getuiStatusBean = new Gson().fromJson(json, GetuiStatusBean.class);
            // Only code 0 with a body yields a state. Both failure branches pass the server
            // message to getStatusError, and a non-zero code makes this return null.
            if (getuiStatusBean.getCode() == 0) {
                GetuiStatusBean.BodyBean bodyBean = getuiStatusBean.getBody();
                if (bodyBean != null) {
                    mMsgListListener.getStatusSucceed(bodyBean.getState());
                } else {
                    mMsgListListener.getStatusError(getuiStatusBean.getMsg());
                }
            } else {
                mMsgListListener.getStatusError(getuiStatusBean.getMsg());
                getuiStatusBean = null;
            }
            return getuiStatusBean;
        }

        @Override
        public void onResponse(GetuiStatusBean response, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mMsgListListener.getStatusError(e.getMessage());
        }
    }
}
