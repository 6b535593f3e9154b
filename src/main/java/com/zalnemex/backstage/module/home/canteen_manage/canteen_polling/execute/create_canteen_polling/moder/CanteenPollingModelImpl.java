/*
 * Runs the inspection data operations and reports every outcome to the single MyParentListener
 * given at construction. Three methods post form parameters with WebSev.postRequest and answer
 * asynchronously: showLoading when the request starts, then onSucceed with the parsed object, or
 * onFailed with a message and code. The index list is instead built locally and delivered in the
 * same call. Because one listener gets every result, the receiver must tell the types apart:
 * PollingItems, a List of PollingIndexsBean, PollingItemDetails, or a raw HttpResult.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.moder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingIndexsBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItems;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CanteenPollingModelImpl implements CanteenPollingModel {

    private Context mContext;
    private MyParentListener mListener;


    public CanteenPollingModelImpl(Context context, MyParentListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 获取巡检项列表
     *
     * @param gid
     * @param page
     * @param psize
     */
    @Override
    public void getCanteenPollingItemList(int gid, int page, int psize) {
        // Every value is sent as a string in the form body, and gid, page and psize go as given,
        // with no range check.
        Map<String, String> params = new HashMap<>();
        params.put("gid",String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));

        // The anonymous TypeToken subclass keeps the generic type HttpResult<PollingItems> at
        // runtime, which erasure would otherwise drop, so the callback can parse the payload with
        // its real type.
        WebSev.postRequest(mContext, "https://api.campus.example/corbie/swan/app/inspect/project/list", params, new HttpJsonCallback<PollingItems>(new TypeToken<HttpResult<PollingItems>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // The base onBefore runs before loading is shown, so whatever the base callback
                // does on start is kept.
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The failure code passed on is the callback's mCode field, not the request id.
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(PollingItems bean, int id) {
                mListener.onSucceed(bean);
            }
        });
    }

    /**
     * 获取巡检指标列表
     *
     * @param campus_id
     * @param page
     * @param sise
     */
    @Override
    public void getCanteenPollingIndexList(String campus_id, int page, int sise) {
        // Builds the list locally without a request, and campus_id, page and sise are not read. It
        // makes 20 groups, each a fixed prefix plus index 0 to 19, and each group holds three
        // entries numbered 0 to 2, for 60 entries in all.
        List<PollingIndexsBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            PollingIndexsBean bean = new PollingIndexsBean();
            List<PollingIndexsBean.PollingIndexBean> list1 = new ArrayList<>();
            bean.index_name = "地面" + i;
            for (int j = 0; j < 3; j++) {
                PollingIndexsBean.PollingIndexBean bean1 = new PollingIndexsBean.PollingIndexBean();
                bean1.name = "桌面有水" + j;
                list1.add(bean1);
            }
            bean.list = list1;
            list.add(bean);
        }
        // The list is delivered before this method returns, and showLoading is not called first.
        mListener.onSucceed(list);

    }

    /**
     * 获取巡检明细
     *
     * @param project_id
     */
    @Override
    public void getPollingItemDetails(String url, int project_id) {
        // Only project_id is sent, and the endpoint comes from the caller's url, whereas the
        // project list posts to a fixed address.
        Map<String, String> params = new HashMap<>();
        params.put("project_id", String.valueOf(project_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<PollingItemDetails>(new TypeToken<HttpResult<PollingItemDetails>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(PollingItemDetails bean, int id) {
                mListener.onSucceed(bean);
            }
        });
    }

    /**
     * 下达巡检任务
     *
     * @param gid
     * @param project_id
     * @param start_time
     * @param end_time
     */

    @Override
    public void createPollingTask(String url, int gid, int project_id, String start_time, String end_time) {
        // start_time and end_time go into the map unchanged, with no format check here.
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("project_id", String.valueOf(project_id));
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        // A plain string callback is used, so this method parses the envelope itself and passes on
        // the whole HttpResult rather than a typed body.
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error has no server code, so the app's request_failed text is
                // reported with code -1.
                mListener.onFailed(MyApplication.getContext().getString(R.string.request_failed), -1);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("onResponse", "response  == " + response.toString());
                Gson gson = new Gson();
                // The response is parsed as a raw HttpResult with no payload type, so only its
                // envelope fields, such as code and msg, are used here.
                HttpResult result = gson.fromJson(response, HttpResult.class);
                // Code 0 counts as success. Any other code, such as a server rejection, goes to
                // onFailed with the server's message and that same code.
                if (result.getCode() == 0) {
                    mListener.onSucceed(result);
                } else {
                    mListener.onFailed(result.getMsg(), result.getCode());
                }

            }
        });
    }
}
