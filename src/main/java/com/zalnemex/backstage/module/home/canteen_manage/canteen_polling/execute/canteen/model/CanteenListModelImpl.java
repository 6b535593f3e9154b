/*
 * Loads the canteen list for a task by POSTing the group, task and house ids, then reports the
 * result to a CanteenListener. getData sends the request only when the network is available, and
 * otherwise reports a network error at once. MyCallBack makes every listener call itself:
 * parseNetworkResponse decodes the JSON and picks the call from the body's code, onError covers
 * failed requests, and onResponse does nothing.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CanteenListModelImpl implements CanteenListModel {

    private Context mContext;
    private CanteenListener mListener;

    public CanteenListModelImpl(Context context, CanteenListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int gid, int task_id, int house_id) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("house_id", String.valueOf(house_id));
        String urlString = "https://api.backstage.example/corbie/swan/app/inspect/task/object/canteen_list";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, urlString, params, new MyCallBack());
        } else {
            // No request is sent in this branch, so no MyCallBack method runs for this call.
            mListener.showNetError("");
        }
    }

    class MyCallBack extends Callback<CanteenListBean> {

        @Override
        public CanteenListBean parseNetworkResponse(Response response, int id) throws Exception {
            CanteenListBean temp = null;
            // A non-successful HTTP status returns null and makes no listener call, so the view
            // stays in the state it had.
            if (response.isSuccessful()) {
                // The body can be read only once, so the same string feeds both the log and Gson.
                String responseString = response.body().string();
                LogUtil.e(responseString);
                Gson gson = new Gson();
                temp = gson.fromJson(responseString, CanteenListBean.class);
                if (temp.getCode() == 0) {
                    List<CanteenListBean.BodyBean> listBeen = temp.getBody();
                    // An empty or missing list shows the empty view; only a list with rows goes
                    // to succeed.
                    if (listBeen == null || listBeen.size() == 0) {
                        mListener.showEmptyView(temp.getMsg());
                    } else {
                        mListener.succeed(listBeen);
                    }
                } else if (temp.getCode() == Constant.SESSION_OUTOFDATA) {
                    // session expired
                    mListener.sessionOutOfData("");
                } else {
                    // Any other code passes the server's message on to showError.
                    mListener.showError(temp.getMsg());
                }
            }
            return temp;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed connection or request reports a fixed localized loading-error string, not
            // the exception text.
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(CanteenListBean response, int id) {

        }
    }
}
