/*
 * Talks to the backend for the main screen: it registers the device's push client id and asks
 * whether an app update exists. Both requests are form POSTs to fixed URLs, and results go to the
 * MainListener given at construction. The registration reply is parsed through HttpJsonCallback
 * and only success is reported. The update reply is parsed by hand in MyUpdateBack, and its
 * parsing step itself calls the listener.
 */
package com.zalnemex.backstage.module.main.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.main.bean.PushBean;
import com.zalnemex.backstage.module.main.bean.UpdateBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MainModelImpl implements MainModel {

    private Context mContext;
    private MainListener mMainListener;

    public MainModelImpl(Context context, MainListener mainListener) {
        mContext = context;
        mMainListener = mainListener;
    }

    @Override
    public void pushClientid(String campus_id, String token, String version_id, String channel_id, String platform, String device, String pkg_name) {
        Map<String, String> params = new HashMap<>();
        params.put("campus_id", campus_id);
        params.put("token", token);
        params.put("version_id", version_id);
        params.put("channel_id", channel_id);
        params.put("platform", platform);
        params.put("device", device);
        params.put("pkg_name", pkg_name);
        String url= "https://api.campus.example/corbie/bulbul/mapp/token/regist";
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<PushBean>(new TypeToken<HttpResult<PushBean>>() {
        }) {
            @Override
            public void onSuccess(PushBean bean, int id) {
                // Only success reaches the listener; a failed registration reports nothing.
                mMainListener.succeed();
            }

            @Override
            public void onFailed(String msg, int id) {
            }
        });
    }


    @Override
    public void getUpdateData(String pkg_name, String version_code) {
        Map<String, String> params = new HashMap<>();
        params.put("pkg_name", pkg_name);
        params.put("version_code", version_code);
        // Platform is fixed at 1 here; callers cannot choose it.
        params.put("platform", String.valueOf(1));
        String url= "https://api.campus.example/corbie/rosefinch/mapp/upgrade/check";
        WebSev.postRequest(mContext, url, params, new MyUpdateBack());
    }

    /**
     * A plain Callback, so the raw JSON can be read and its code checked before choosing which
     * listener method to call. Every listener call happens in parseNetworkResponse; onError and
     * onResponse are empty.
     */
    private class MyUpdateBack extends Callback<UpdateBean> {

        @Override
        public UpdateBean parseNetworkResponse(Response response, int id) throws Exception {
            String json_upgrade = response.body().string();
            LogUtil.e(json_upgrade);
            UpdateBean upgradeBean = new Gson().fromJson(json_upgrade, UpdateBean.class);
            // Code 0 with a body calls getUpdateSucceed, and code 0 with no body passes the
            // server's msg to setError. Any non-zero code returns null, and only a code equal to
            // Constant.SESSION_OUTOFDATA also calls sessionOutOfData.
            if (upgradeBean.getCode() == 0) {
                UpdateBean.BodyBean body=upgradeBean.getBody();
                if (body!=null){
                    mMainListener.getUpdateSucceed(body);
                }else {
                        mMainListener.setError(upgradeBean.getMsg());
                }
            }else {
                if (upgradeBean.getCode()==Constant.SESSION_OUTOFDATA){
                    mMainListener.sessionOutOfData(upgradeBean.getMsg());
                }
                return null;
            }

            return upgradeBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(UpdateBean upgradeBean, int id) {


        }
    }

}
