/*
 * Loads home info with a single POST and reports the outcome through HomeListener. getHomeInfo
 * first checks connectivity and then hands the request to WebSev with a MyHomeBack callback. The
 * callback signals loading before sending, parses a successful HTTP body into HomeBean with Gson,
 * and then routes the result by the response's code. A code of 0 delivers the body, the session
 * constant triggers session handling, and any other code shows the server message. A transport
 * failure calls requestError.
 */
package com.zalnemex.backstage.module.home.home.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HomeModelImpl implements HomeModel {
    private Context mContext;
    private HomeListener mHomeListener;

    public HomeModelImpl(Context Context, HomeListener listener) {
        mContext = Context;
        mHomeListener = listener;
    }

    @Override
    public void getHomeInfo(int dataState) {
        // Without a network the error string is shown and no request is sent, so showLoading is
        // never called on this path.
        if (!Utils.isNetworkAvailable(mContext)) {
            mHomeListener.showError(mContext.getResources().getString(R.string.aloading_refresh));
            return;
        }
        // The map is sent empty, so the request carries no form fields of its own.
        Map<String, String> params = new HashMap<>();

        String url = "https://api.campus.example/corbie/hummer/mapp/index/info";

        WebSev.postRequest(mContext, url, params, new MyHomeBack());
    }

    class MyHomeBack extends Callback<HomeBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mHomeListener.showLoading();
        }

        @Override
        public HomeBean parseNetworkResponse(Response response, int id) throws Exception {
            // Stays null for a non-2xx HTTP status, and onResponse then returns without notifying
            // the listener.
            HomeBean homeBean = null;
            if (response.isSuccessful()) {
                // The body is read once into a string so it can be both logged and parsed.
                String string = response.body().string();
                LogUtil.e(string);
                homeBean = new Gson().fromJson(string, HomeBean.class);
            }
            return homeBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only requestError is reported here, and the exception message goes to the log and is
            // not passed on.
            LogUtil.e(e.getMessage());
            mHomeListener.requestError();
        }

        @Override
        public void onResponse(HomeBean response, int id) {
            // A null bean, from a non-2xx status or an empty parse, ends the call silently, and
            // the view gets neither data nor an error.
            if (response == null) {
                return;
            }
            // A code of 0 is success; for example, a code equal to Constant.SESSION_OUTOFDATA goes
            // to sessionOutOfData, and any other non-zero code shows its msg.
            if (response.getCode() == 0) {
                HomeBean.BodyBean bodyBean = response.getBody();
                mHomeListener.onSucceed(bodyBean);
            } else if (response.getCode() == Constant.SESSION_OUTOFDATA) {
                mHomeListener.sessionOutOfData(response.getMsg());
            } else {
                mHomeListener.showError(response.getMsg());
            }
        }
    }
}
