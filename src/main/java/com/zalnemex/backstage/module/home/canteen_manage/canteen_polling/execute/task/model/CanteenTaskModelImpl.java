/*
 * Sends the task list request and the task completion request as POST form parameters through
 * WebSev, each only when the network is available. Each request has its own callback class, which
 * parses the body with Gson and turns the response code into calls on the one listener given at
 * construction. Only the list request shows loading before it is sent.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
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

/**
 * Responses are parsed in parseNetworkResponse; outcomes go to the listener from onResponse.
 */
public class CanteenTaskModelImpl implements CanteenTaskModel {
    private Context mContext;
    /**
     * Receives every outcome of both requests, including the case where no network is available.
     */
    private CanteenPollingListener mListener;

    public CanteenTaskModelImpl(Context context, CanteenPollingListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int gid, int state, int page, int psize) {
        // The page size goes out under the key "psize", and all four values are sent as decimal
        // strings.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("gid", String.valueOf(gid));
        paramsMap.put("state", String.valueOf(state));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("psize", String.valueOf(psize));

        String uri = "https://api.example/corbie/swan/app/inspect/task/list";

        // Without a network no request is made, and the listener only gets showNetError with an
        // empty message.
        if (Utils.isNetworkAvailable(mContext)){
            WebSev.postRequest(mContext,uri,paramsMap,new MyCallBack());
        }else{
            mListener.showNetError("");
        }
    }

    @Override
    public void updateFinish(int task_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("task_id", String.valueOf(task_id));

        String uri = "https://api.example/corbie/swan/app/inspect/result/complete";

        if (Utils.isNetworkAvailable(mContext)){
            WebSev.postRequest(mContext,uri,paramsMap,new MyUpdate());
        }else{
            mListener.showNetError("");
        }
    }

    /**
     * Completion callback: a code of 0 reports the server message as success, and any other code
     * reports it as failure.
     */
    class MyUpdate extends Callback<Bean> {

        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            Bean bean = null;
            // A non-2xx response yields null, which onResponse then ignores, so the listener hears
            // nothing in that case.
            if (response.isSuccessful()){
                String result = response.body().string();
                LogUtil.e(result);
                Gson gson = new Gson();
                bean = gson.fromJson(result, Bean.class);
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport failures report a fixed string resource rather than the exception text.
            mListener.updateFailed(mContext.getString(R.string.loading_fail));
        }

        @Override
        public void onResponse(Bean response, int id) {
            if (response == null) {
                return;
            }
            if (response.getCode()==0){
                mListener.updateSucceed(response.getMsg());
            }else {
                mListener.updateFailed(response.getMsg());
            }
        }
    }

    /**
     * Handles the task list request. Code 0 delivers the list, an expired session is reported,
     * and other codes report the server message.
     */
    class MyCallBack extends Callback<CanteenTaskBean> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public CanteenTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            CanteenTaskBean bean = null;
            // Same parsing rule as MyUpdate: the body is read only for a successful HTTP status,
            // otherwise null is returned.
            if (response.isSuccessful()) {
                String result = response.body().string();
                LogUtil.e(result);
                Gson gson = new Gson();
                bean = gson.fromJson(result, CanteenTaskBean.class);
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport errors go to requestError, while errors the server reports in the response
            // go to showError below.
            mListener.requestError(mContext.getString(R.string.loading_fail));
        }

        @Override
        public void onResponse(CanteenTaskBean response, int id) {
            if (response == null) {
                return;
            }
            if (response.getCode() == 0) {
                // With Gson a missing list field stays null, and in that case it reaches succeed
                // as null.
                List<CanteenTaskBean.BodyBean.ListBean> listBeen = response.getBody().getList();
                mListener.succeed(listBeen);
            }else if (response.getCode()==Constant.SESSION_OUTOFDATA){
                // session expired
                mListener.sessionOutOfData("");
            }else {
                mListener.showError(response.getMsg());
            }
        }
    }
}
