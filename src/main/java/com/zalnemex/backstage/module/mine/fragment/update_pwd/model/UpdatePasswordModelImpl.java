/*
 * Sends a password change to the server and turns the reply into listener calls. modefyPwd checks
 * connectivity, then posts the old and new passwords as form fields with MyModifyPwdBack as the
 * callback. The callback signals loading, parses the JSON body into a ModefyPwdBean, and routes it
 * to onSucceed or showError by its code. Outcomes go to the listener supplied at construction.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.module.mine.fragment.update_pwd.bean.ModefyPwdBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改密码业务实现
 */
public class UpdatePasswordModelImpl implements UpdatePasswordModel{
    private UpdatePasswordListener mListener;
    private Context mContext;

    public UpdatePasswordModelImpl(Context context, UpdatePasswordListener listener) {
        mContext = context;
        mListener = listener;

    }

    @Override
    public void modefyPwd(String old_passwd,String new_passwd, UpdatePasswordListener listener) {
        Map<String, String> param = new HashMap<>();
        param.put("old_passwd", old_passwd);
        param.put("new_passwd", new_passwd);
        // With no network, no request is made and the listener gets only showNetError, so
        // showLoading is not raised.
        if (Utils.isNetworkAvailable(mContext)){
            WebSev.postRequest(mContext,"https://api.backstage.example/corbie/rosefinch/mapp/staff/modify_pwd", param, new MyModifyPwdBack());
        }else {
            mListener.showNetError("");
        }
    }
    
    class MyModifyPwdBack extends Callback<ModefyPwdBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.requestError();
        }

        @Override
        public void onResponse(ModefyPwdBean response, int id) {
            // A null bean, which parseNetworkResponse returns for a non-2xx status, ends here with
            // no listener call.
            if (response == null) {
                return;
            }
            // Code 0 means success; any other code passes the server's message on as an error.
            if (response.getCode() == 0){
                mListener.onSucceed(response);
            }else {
                mListener.showError(response.getMsg());
            }
        }

        @Override
        public ModefyPwdBean parseNetworkResponse(Response response, int id) throws Exception {
            ModefyPwdBean modefyPwdBean = null;
            if (response.isSuccessful()) {
                // The body can be read only once. Gson throws on malformed JSON, and that
                // exception leaves this method.
                String string = response.body().string();
                LogUtil.e(string);
                Gson gson = new Gson();
                modefyPwdBean = gson.fromJson(string, ModefyPwdBean.class);
            }
            return modefyPwdBean;
        }
    }
}
