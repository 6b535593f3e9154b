/*
 * Posts the campus-info request through WebSev and hands the result to the listener given at
 * construction. A parsed body goes to succeed and a failure text goes to error; this class reports
 * every failure through error and never calls requestError.
 */
package com.zalnemex.backstage.module.splash.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.splash.bean.SplashBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

public class SplashModelImpl implements SplashModel {

    private SplashListener mListener;
    private Context mContext;

    public SplashModelImpl(Context context, SplashListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void getImgUrl(int campus_id) {
        final Map<String, String> params = new HashMap<>();
        // The anonymous TypeToken subclass keeps the generic type HttpResult<BodyBean> at runtime
        // so Gson can parse the response, and the callback receives a BodyBean.
        WebSev.postRequest(mContext, "https://api.school.example/corbie/rosefinch/mapp/campus/info", params, new HttpJsonCallback<SplashBean.BodyBean>(new TypeToken<HttpResult<SplashBean.BodyBean>>() {
        }) {
            @Override
            public void onFailed(String failedResult, int errCode) {
                // errCode is not passed on; only the failure text reaches the listener.
                mListener.error(failedResult);
            }

            @Override
            public void onSuccess(SplashBean.BodyBean entity, int resultCode) {
                mListener.succeed(entity);
            }
        });
    }
}
