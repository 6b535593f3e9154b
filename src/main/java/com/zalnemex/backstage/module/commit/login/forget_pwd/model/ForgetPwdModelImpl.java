/*
 * Posts form requests for the two reset steps through WebSev and turns the JSON replies into
 * listener calls. Each request gets its own callback object. Its parseNetworkResponse reads the
 * body, maps it with Gson and, depending on the reply's code field, calls a success or an error
 * method on the listener given to the constructor. Failures of the call itself reach onError
 * instead, which reports a string resource. Every result goes to the listener held from the
 * constructor.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.ForgetPwdBean;
import com.zalnemex.backstage.module.commit.login.forget_pwd.bean.SendPwdBean;
import com.zalnemex.backstage.module.commit.login.forget_pwd.pesenter.ForgetPwdPresenter;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ForgetPwdModelImpl implements ForgetPwdModel {

    private static final String TAG = ForgetPwdModelImpl.class.getSimpleName();

    private Context mContext;

    /**
     * Receives every outcome of both requests; it is set once in the constructor.
     */
    private ForgetPwdListener mForgetPwdListener;

    public ForgetPwdModelImpl(Context context,ForgetPwdListener forgetPwdListener) {
        this.mContext = context;
        this.mForgetPwdListener = forgetPwdListener;

    }

    @Override
    public void sendCode(String phone, ForgetPwdListener listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // The flag is sent as the string "1", built by String.valueOf(1).
        params.put("check_user_exist",String.valueOf(1));

        // Returns at once. SendCodeBack reports the result later, beginning with onLoading just
        // before the request goes out.
        WebSev.postRequest(mContext, "https://api.backend.example/corbie/rosefinch/mapp/staff/pcode/send", params,new SendCodeBack());
    }

    @Override
    public void updatePwd(String phone, String pcode, String passwd, ForgetPwdPresenter listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("pcode" ,pcode);
        params.put("passwd",passwd);

        // Unlike sendCode, no loading callback fires here, since ForgetPwdBack has no onBefore.
        WebSev.postRequest(mContext, "https://api.backend.example/corbie/rosefinch/mapp/staff/reset_pwd", params, new ForgetPwdBack());

    }

    class ForgetPwdBack extends Callback<ForgetPwdBean>{

        @Override
        public ForgetPwdBean parseNetworkResponse(Response response, int id) throws Exception {

            ForgetPwdBean forgetPwdBean = null;
            // For a non-2xx status no listener method is called and null is returned.
            if (response.isSuccessful()){

                String body = response.body().string();

                forgetPwdBean = new Gson().fromJson(body, ForgetPwdBean.class);

                // A code of 0 marks success. For example, a reply with code 0 calls
                // onSucceed_updatePwd, while code 1 passes the reply's msg to error.
                if (0 == forgetPwdBean.getCode()){

                    mForgetPwdListener.onSucceed_updatePwd(forgetPwdBean);

                }else{

                    mForgetPwdListener.error(forgetPwdBean.getMsg());

                }

            }

            return  forgetPwdBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {

            // Failures of the call itself, such as no connection, report a fixed localized message
            // instead of a server message.
            mForgetPwdListener.error(mContext.getResources().getString(R.string.request_net_error));

        }

        @Override
        public void onResponse(ForgetPwdBean response, int id) {



        }

    }



    class SendCodeBack extends Callback<SendPwdBean>{

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Runs before the request is sent, so the view can show progress.
            mForgetPwdListener.onLoading();

        }

        @Override
        public SendPwdBean parseNetworkResponse(Response response, int id) throws Exception {

            SendPwdBean sendPwdBean = null;
            if (response.isSuccessful()){
                String body = response.body().string();
                LogUtil.e(body);
                sendPwdBean = new Gson().fromJson(body,SendPwdBean.class);
                Log.e(TAG,"code=="+sendPwdBean.getCode());
                // Same rule as the reset reply: 0 succeeds, and any other code sends the server
                // msg to sendCode_error so the view can stop its countdown.
                if (sendPwdBean.getCode() == 0 ){

                    mForgetPwdListener.onSucceed_sendCode();

                }else{

                    mForgetPwdListener.sendCode_error(sendPwdBean.getMsg());

                }

            }


            return sendPwdBean;

        }

        @Override
        public void onError(Call call, Exception e, int id) {

            mForgetPwdListener.sendCode_error(mContext.getResources().getString(R.string.request_net_error));

        }

        @Override
        public void onResponse(SendPwdBean response, int id) {

            Log.e(TAG,"onResponse____"+response.toString());
            Log.e(TAG,"onResponse_code=="+response.getCode());
            Log.e(TAG,"onResponse_msg=="+response.getMsg());

        }

    }


}
