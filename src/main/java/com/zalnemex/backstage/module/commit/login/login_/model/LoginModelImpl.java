/*
 * Posts the phone and password to the staff login endpoint through WebSev and handles the reply in
 * an okhttp callback. The reply is parsed as an HttpResult wrapping a UserBeanNew. When its code
 * is 0, the profile fields are saved to the userInfo preferences that UserInfo_ reads, and the
 * listener's succeed receives the bean. Otherwise error receives the server message. Outcomes go
 * to the listener passed to the constructor.
 */
package com.zalnemex.backstage.module.commit.login.login_.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginModelImpl implements LoginModel {
    private static final String TAG = LoginModelImpl.class.getSimpleName();
    /**
     * Receives every outcome of login; set once in the constructor.
     */
    private LoginListener mLoginListener;
    private Context mContext;

    public LoginModelImpl(Context context, LoginListener loginListener) {
        mContext = context;
        mLoginListener = loginListener;
    }

    @Override
    public void login(String phone, String passwd, LoginListener loginListener) {
        String url = "https://api.school.example/corbie/rosefinch/mapp/staff/login";
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("passwd", passwd);
        WebSev.postRequest(mContext, url, params, new UserCallback());
    }

    private class UserCallback extends Callback<UserBeanNew> {

        /**
         * Does nothing, because the listener has already been told the outcome inside
         * parseNetworkResponse.
         */
        @Override
        public void onResponse(UserBeanNew response, int id) {

        }

        @Override
        public UserBeanNew parseNetworkResponse(Response response, int id) throws Exception {
            UserBeanNew newBean = null;
            // Only a successful HTTP status is parsed; otherwise null is returned and no listener
            // method is called from here.
            if (response.isSuccessful()) {
                // A response body can be read only once, so the string is kept and parsed from
                // there.
                String string = response.body().string();
                Log.e(TAG, "parseNetworkResponse==" + string.length());

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
                // HttpResult whose body is a UserBeanNew.
                Type type = new TypeToken<HttpResult<UserBeanNew>>() {
                }.getType();
                HttpResult<UserBeanNew> initInfoResult = gson.fromJson(string, type);
                newBean = initInfoResult.getBody();

                Log.e(TAG, "code==" + response.code());
                // Code 0 counts as success here; any other code takes the error branch with the
                // server's message.
                if (initInfoResult.getCode() == 0) {
                    SharedPreferences userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = userInfo.edit();

                    // Sets isLogin to true alongside the profile. real_name is stored under key
                    // name, and session.sid under sid.
                    mEditor.putBoolean("isLogin", true);
                    mEditor.putInt("sex", newBean.sex);
                    mEditor.putString("user_no", newBean.user_no);
                    mEditor.putInt("id", newBean.id);
                    mEditor.putInt("campus_id", newBean.campus_id);
                    mEditor.putString("name", newBean.real_name);
                    mEditor.putString("phone", newBean.phone);
                    mEditor.putString("sid", newBean.session.sid);
                    mEditor.putString("avatar", newBean.avatar);
                    mEditor.putString("position", newBean.position);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so readers see the values before succeed runs.
                    mEditor.apply();

                    mLoginListener.succeed(newBean);
                } else {
                    Log.e(TAG, "code==" + initInfoResult.getCode() + ",msg==" + initInfoResult.getMsg());
                    mLoginListener.error(initInfoResult.getMsg());
                }
            }
            return newBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport failures report the localized request_net_error text; the exception itself
            // goes only to the log.
            mLoginListener.error(mContext.getResources().getString(R.string.request_net_error));
            LogUtil.e(e);
        }
    }
}
