/*
 * Fetches a task's partition list for a canteen by posting the gid, task id and canteen id as
 * string values, and reports each outcome through the listener given to the constructor. With no
 * network it reports a net error and sends nothing. Otherwise MyCallBack shows loading, parses the
 * JSON reply and picks the listener call from its code, or reports a load error if the call fails.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;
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

public class PartionModelImpl implements PartionModel {
    private Context mContext;
    private PartionModel.PartionListener mListener;

    public PartionModelImpl(Context context, PartionModel.PartionListener partitionListener) {
        mContext = context;
        mListener = partitionListener;
    }

    @Override
    public void getData(int gid, int task_id, int canteen_id) {
        Map<String, String> parmes = new HashMap<>();
        parmes.put("gid", String.valueOf(gid));
        parmes.put("task_id", String.valueOf(task_id));
        parmes.put("canteen_id", String.valueOf(canteen_id));
        String url = "https://api.campus.example/corbie/swan/app/inspect/task/object/partition_list";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, parmes, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    /**
     * All listener calls for a reply are made in parseNetworkResponse, so onResponse has nothing
     * left to do.
     */
    class MyCallBack extends Callback<PartionBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public PartionBean parseNetworkResponse(Response response, int id) throws Exception {
            PartionBean listBeen = null;
            // A reply with an unsuccessful HTTP status returns null and makes no listener call.
            if (response.isSuccessful()) {
                String s = response.body().string();
                LogUtil.e(s);
                listBeen = new Gson().fromJson(s, PartionBean.class);
                // Code 0 with a null or empty body shows the empty view with the server message;
                // code 0 with rows passes them to succeed.
                if (listBeen.getCode() == 0) {
                    List<PartionBean.BodyBean> data = listBeen.getBody();
                    if (data==null||data.size()==0) {
                        mListener.showEmptyView(listBeen.getMsg());
                    } else {
                        mListener.succeed(data);
                    }
                } else if (listBeen.getCode()==Constant.SESSION_OUTOFDATA){
                    mListener.sessionOutOfData("");
                }else {
                    mListener.showError(listBeen.getMsg());
                }
            }
            return listBeen;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed call gets a fixed localized message rather than the exception text.
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(PartionBean response, int id) {

        }
    }
}
