/*
 * Sends the task's remark load and save requests as form posts through WebSev and turns each reply
 * into calls on the listener it was built with. Both calls check connectivity first, and when
 * offline they report showNetError instead of posting. The two inner callbacks parse the JSON body
 * with Gson inside parseNetworkResponse and dispatch to the listener there, so their onResponse
 * methods are left empty.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.bean.RemarkBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CanteenRemarkModelImpl implements CanteenRemarkModel {

    private Context mContext;
    private CanteenRemarkModel.Listener mListener;

    public CanteenRemarkModelImpl(Context context, CanteenRemarkModel.Listener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int task_id) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", String.valueOf(task_id));
        // The load posts only task_id; the save below adds the remark as well.
        String url = "https://backend.example/corbie/swan/app/inspect/task/remark";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyDataCallBack());
        } else {
            // An empty message is passed, and the presenter's showNetError does not forward it to
            // the view.
            mListener.showNetError("");
        }
    }

    /**
     * 提交数据
     *
     * @param task_id "int", //  是		任务ID
     * @param remark "string"    //否		备注
     */
    @Override
    public void submitData(int task_id, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", String.valueOf(task_id));
        params.put("remark", remark);
        String url = "https://backend.example/corbie/swan/app/inspect/task/save_remark";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    /**
     * 提交数据
     */
    class MyCallBack extends Callback<Bean> {

        /**
         * Only the save shows loading; the load callback has no onBefore.
         */
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            // A non-successful HTTP status returns null without calling the listener, so neither
            // success nor failure is reported for that reply.
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                Bean bean = new Gson().fromJson(string, Bean.class);
                // Code 0 means success; any other code passes the server message to failed.
                if (bean.getCode() == 0) {
                    mListener.succeed(bean.getMsg());
                } else {
                    mListener.failed(bean.getMsg());
                }
                return bean;
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {

            // Transport errors on save become requestError, which carries no message.
            mListener.requestError();
        }

        @Override
        public void onResponse(Bean response, int id) {
        }
    }

    class MyDataCallBack extends Callback<RemarkBean> {

        @Override
        public RemarkBean parseNetworkResponse(Response response, int id) throws Exception {
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                RemarkBean bean = new Gson().fromJson(string, RemarkBean.class);
                if (bean.getCode() == 0) {
                    // An empty or null body first triggers showEmptyView, and getSucceed still
                    // runs afterwards with that same body, so the listener receives both calls.
                    if (TextUtils.isEmpty(bean.getBody())) {
                        mListener.showEmptyView(bean.getMsg());
                    }
                    mListener.getSucceed(bean.getBody());
                } else {
                    mListener.getDataFailed(bean.getMsg());
                }
                return bean;
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Load errors reuse getDataFailed with the loading_error string, whereas save errors
            // go to requestError.
            mListener.getDataFailed(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(RemarkBean response, int id) {

        }
    }

}
