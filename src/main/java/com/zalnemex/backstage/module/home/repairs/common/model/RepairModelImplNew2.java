/*
 * Sends the repair screens' requests to the server through WebSev and hands each outcome to the
 * one MyParentListener given at construction. Each request method builds a map of string
 * parameters and posts it; commitReplyComment also uploads files. Each call attaches a callback
 * whose onBefore calls showLoading before the request goes out. Parsed results then go to
 * onSucceed and errors to onFailed. The methods share only the context and the listener, so
 * several requests can be in flight at the same time.
 */
package com.zalnemex.backstage.module.home.repairs.common.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairSelectNewBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class RepairModelImplNew2 implements RepairModel2 {
    private static final String TAG = RepairModelImplNew2.class.getSimpleName();

    /**
     * Receives the loading, success and failure notices from every callback; the presenter passes
     * itself in here.
     */
    private MyParentListener listener;
    /**
     * Passed to every WebSev call.
     */
    private Context mContext;

    public RepairModelImplNew2(Context context, MyParentListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * 获取AssignPeople列表
     *
     * @param url
     * @param group_id
     */
    @Override
    public void getAssignPeopleList(String url, final int group_id) {
        // All parameters are sent as strings, so the int group id is converted; for example 12 is
        // posted as "12".
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        // The TypeToken makes HttpJsonCallback read the response as an HttpResult wrapping a list
        // of AssignRepairPeopleBean, and onSuccess receives that inner list.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<AssignRepairPeopleBean>>(new TypeToken<HttpResult<List<AssignRepairPeopleBean>>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The code reported is the callback's mCode field, not the id argument of this
                // method.
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<AssignRepairPeopleBean> list, int id) {
                listener.onSucceed(list);
            }
        });
    }

    /**
     * 获取类别列表
     */
    @Override
    public void getSortList(String url, int group_id) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        // Same flow as getAssignPeopleList, but the payload is a single RepairSelectNewBean.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairSelectNewBean>(new TypeToken<HttpResult<RepairSelectNewBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(RepairSelectNewBean listBeen, int id) {
                listener.onSucceed(listBeen);
            }
        });
    }

    /**
     * 获取报修单详情
     */
    @Override
    public void getDetail(String url, final String order_id, int org_id) {
        Map<String, String> params = new HashMap<>();
        // order_id is already a string and is sent unchanged, while org_id is converted from int.
        params.put("order_id", order_id);
        params.put("org_id", String.valueOf(org_id));
        // The parsed detail bean is passed straight to onSucceed.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairDetailBeanNew>(new TypeToken<HttpResult<RepairDetailBeanNew>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(RepairDetailBeanNew listBeen, int id) {
                listener.onSucceed(listBeen);
            }
        });
    }

    @Override
    public void executeDeal(String url, int order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        // MyStringCallback yields the raw body, so this method checks the server's code itself
        // instead of using HttpJsonCallback.
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error carries no server message, so a localized request_failed text
                // and code -1 are reported instead.
                listener.onFailed(MyApplication.getContext().getString(R.string.request_failed), -1);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("onResponse", "response  == " + response.toString());
                // The raw HttpResult type is used because only its code and message are read here.
                HttpResult list = new Gson().fromJson(response, HttpResult.class);
                // Code 0 counts as success, and the whole HttpResult is passed on; any other code,
                // for example 1, is forwarded along with the server's message.
                if (list.getCode() == 0) {
                    listener.onSucceed(list);
                } else {
                    listener.onFailed(list.getMsg(), list.getCode());
                }
            }
        });
    }

    @Override
    public void catchOrder(String url, int order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        // Handled the same way as executeDeal; only the URL passed in differs.
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed(MyApplication.getContext().getString(R.string.request_failed), -1);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("onResponse", "response  == " + response.toString());
                HttpResult list = new Gson().fromJson(response, HttpResult.class);
                if (list.getCode() == 0) {
                    listener.onSucceed(list);
                } else {
                    listener.onFailed(list.getMsg(), list.getCode());
                }
            }
        });
    }

    /**
     * 评论回复
     * post
     * $param['order_id']
     * $param['parent_id']
     * $param['content'];
     */
    @Override
    public void commitReplyComment(String url, int order_id, String parent_id, String content, Map<String, File> map) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        params.put("parent_id", parent_id);
        params.put("content", content);
        // uploadFiles sends the text parameters together with the files in map.
        WebSev.uploadFiles(mContext, url, params, map, new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Unlike the other JSON requests, a failure here always reports code -1 instead of
                // mCode.
                listener.onFailed(msg, -1);
            }

            @Override
            public void onSuccess(HttpResult listBeen, int id) {
                listener.onSucceed(listBeen);
            }
        });
    }
}
