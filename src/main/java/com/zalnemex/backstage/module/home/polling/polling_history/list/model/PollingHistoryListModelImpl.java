/*
 * Loads a page of finished polling tasks over HTTP and reports the outcome through the listener
 * given to the constructor. getData checks connectivity and posts gid, page and psize as string
 * form parameters via WebSev. MyCallBack then signals loading, parses the JSON with Gson and
 * dispatches success, session expiry or error to the listener from inside parseNetworkResponse.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;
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

public class PollingHistoryListModelImpl implements PollingHistoryListModel {

    private Context mContext;
    private PollingHistoryListListener mListener;

    public PollingHistoryListModelImpl(Context context, PollingHistoryListListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    public void getData(int gid, int page, int psize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        String Url = "https://api.campus.example/corbie/lark/wapp/inspect/task/done_list";
        // Without a network no request is made; the listener gets showNetError with an empty
        // message and no showLoading.
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, Url, params, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    class MyCallBack extends Callback<PollingListBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public PollingListBean parseNetworkResponse(Response response, int id) throws Exception {
            PollingListBean mPollingListBean = null;
            // A response outside the 2xx range reaches no listener method here and returns null.
            if (response.isSuccessful()) {
                // The body can be read only once, so the same string is both logged and parsed.
                String string = response.body().string();
                LogUtil.e(string);
                Gson gson = new Gson();
                mPollingListBean = gson.fromJson(string, PollingListBean.class);
                // Code 0 with a body passes its list to onSuccess, and that list may be null. Code
                // 0 without a body is reported through showError with the server message.
                if (mPollingListBean.getCode() == 0) {
                    PollingListBean.BodyBean bodyBean = mPollingListBean.getBody();
                    if (bodyBean == null) {
                        mListener.showError(mPollingListBean.getMsg());
                    } else {
                        List<PollingListBean.BodyBean.ListBean> listBeen = mPollingListBean.getBody().getList();
                        mListener.onSuccess(listBeen);
                    }
                } else if (mPollingListBean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mListener.sessionOutOfData(mPollingListBean.getMsg());
                } else {
                    mListener.showError(mPollingListBean.getMsg());
                }
            }
            // Every listener call is made above; the returned bean only reaches onResponse, which
            // does nothing with it.
            return mPollingListBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.e(e.getMessage());
            mListener.requestError();
        }

        @Override
        public void onResponse(PollingListBean response, int id) {
        }
    }
}
