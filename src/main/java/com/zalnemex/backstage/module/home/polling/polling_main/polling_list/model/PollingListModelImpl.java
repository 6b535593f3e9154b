/*
 * Fetches one page of undone inspection tasks by posting gid, page and psize as string form
 * parameters, but only after checking that a network is available. The request callback reports
 * loading when the request starts, then parses the JSON body with Gson and routes the result to
 * the listener. Code 0 delivers the list, or an empty view when the body is missing; the
 * session-expired code asks for a login; any other code shows a failure message. Transport errors
 * reach requestError with a localized string.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PollingListModelImpl implements PollingListModel {
    private PollingListModel.PollingListListener mListener;
    private Context mContext;

    /**
     * The context is kept for the connectivity check, the post and resource strings, and the
     * listener for every result of each request.
     */
    public PollingListModelImpl(Context context, PollingListListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getList(int gid, int page, int psize) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        String url = "https://api.school-backend.example/corbie/lark/wapp/inspect/task/undone_list";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyCallBack());
        } else {
            // Without a network no request is made, and the listener is told with an empty
            // message.
            mListener.showNetError("");
        }
    }


    class MyCallBack extends Callback<PollingBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.e(e.getMessage());
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(PollingBean response, int id) {

        }

        @Override
        public PollingBean parseNetworkResponse(Response response, int id) throws Exception {
            PollingBean bean = null;
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                Gson gson = new Gson();
                bean = gson.fromJson(json, PollingBean.class);
                if (bean.getCode() == 0) {
                    PollingBean.BodyBean bodyBean = bean.getBody();
                    if (bodyBean == null)
                        mListener.showEmptyView(bean.getMsg());
                    else {
                        // The cast relies on the deserialized list being an ArrayList, which Gson
                        // produces for List fields by default.
                        ArrayList<PollingBean.BodyBean.ListBean> listBeen= (ArrayList<PollingBean.BodyBean.ListBean>) bean.getBody().getList();
                        mListener.onSucceed(listBeen);
                    }
                } else if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mListener.sessionOutOfData(bean.getMsg());
                } else {
                    mListener.showError(bean.getMsg());
                }

            }
            return bean;
        }
    }
}
