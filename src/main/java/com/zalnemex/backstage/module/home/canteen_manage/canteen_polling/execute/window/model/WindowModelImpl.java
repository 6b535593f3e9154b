/*
 * Loads the window list for one task partition. getData posts gid, task_id and partion_id as
 * string form parameters, or reports a network error when the device is offline. MyCallBack shows
 * loading before the request, parses the reply with Gson and picks one listener call from the
 * reply's code and body.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;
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

public class WindowModelImpl implements WindowModel {

    private Context mContext;
    private WindowListener mListener;

    public WindowModelImpl(Context context, WindowListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int gid, int task_id, int partion_id) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("partion_id", String.valueOf(partion_id));
        String mUrl = "https://service.example/corbie/swan/app/inspect/task/object/team_list";
        // When offline the request is never sent, and the listener gets an empty message.
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, mUrl, params, new MyCallBack());
        } else {
            mListener.showNetError("");
        }

    }

    class MyCallBack extends Callback<WindowBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Runs before the request goes out, so the screen can show its loading state first.
            mListener.showLoading();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport failures report a localized loading-error string, not the exception text.
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public WindowBean parseNetworkResponse(Response response, int id) throws Exception {
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                WindowBean bean = (new Gson()).fromJson(string, WindowBean.class);
                // With code 0, a null or empty body shows the empty view with the server message;
                // for example a body of [] goes to showEmptyView, while one row goes to success.
                if (bean.getCode() == 0) {
                    if (bean.getBody() == null) {
                        mListener.showEmptyView(bean.getMsg());
                    } else {
                        List<WindowBean.BodyBean> listBeen = bean.getBody();
                        if (listBeen == null || listBeen.size() == 0) {
                            mListener.showEmptyView(bean.getMsg());
                        } else {
                            mListener.success(listBeen);
                        }
                    }
                } else if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
                    // An expired session passes an empty message; any other nonzero code shows the
                    // server message as an error.
                    mListener.sessionOutOfData("");
                } else {
                    mListener.showError(bean.getMsg());
                }
                return bean;
            } else {
                // A response outside the HTTP 2xx range makes no listener call at all.
                return null;
            }
        }

        @Override
        public void onResponse(WindowBean response, int id) {
        }
    }
}
