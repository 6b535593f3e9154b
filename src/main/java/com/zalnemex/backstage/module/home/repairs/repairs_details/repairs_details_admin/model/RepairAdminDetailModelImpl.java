/*
 * Sends the three admin repair-detail requests as POST form calls through WebSev and turns each
 * response into a listener callback. Each method builds a string-to-string parameter map and
 * passes a typed HttpJsonCallback whose TypeToken tells it how to parse the HttpResult wrapper.
 * All results go to the listener given at construction. The listener's showLoading fires before
 * each request, then the matching succeed or failed method is called.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RepairAdminDetailModelImpl implements RepairAdminDetailModel {

    /**
     * The presenter side that receives every callback; it is set once in the constructor and never
     * replaced.
     */
    private OnDataLoadListener mListener;
    private Context mContext;

    public RepairAdminDetailModelImpl(Context context, OnDataLoadListener listener) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public void getAssignPeopleList(String url, int group_id, int order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("order_id", String.valueOf(order_id));
        // The anonymous TypeToken subclass keeps the generic type List<AssignRepairPeopleBean> at
        // run time, so the response data can be parsed into that list.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<AssignRepairPeopleBean>>(
                new TypeToken<HttpResult<List<AssignRepairPeopleBean>>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                // Keeps the base callback's own pre-request handling before the loading view is
                // shown.
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Reports the callback's mCode field rather than the id argument.
                mListener.onAssignPeopleListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<AssignRepairPeopleBean> bean, int id) {
                mListener.onAssignPeopleListSucceed(bean);
            }
        });
    }

    @Override
    public void assign(String url, int order_id, int assign_uid) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        params.put("assign_uid", String.valueOf(assign_uid));
        // The body is parsed as a plain Object and dropped; only the message is passed on for an
        // assignment.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<Object>(
                new TypeToken<HttpResult<Object>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onAssignFailed(msg, mCode);
            }

            @Override
            public void onSuccess(Object bean, int id) {
                // getMsg() comes from the callback, so the success text is the callback's message
                // for this response.
                mListener.onAssignSucceed(getMsg());
            }
        });
    }

    @Override
    public void getDetail(String url, String order_id, int org_id) {
        Map<String, String> params = new HashMap<>();
        // order_id arrives as a String and goes into the map unchanged, with no conversion.
        params.put("order_id", order_id);
        params.put("org_id", String.valueOf(org_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairDetailBeanNew>(
                new TypeToken<HttpResult<RepairDetailBeanNew>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onDetailFailed(msg, mCode);
            }

            @Override
            public void onSuccess(RepairDetailBeanNew bean, int id) {
                mListener.onDetailSucceed(bean);
            }
        });

    }
}
