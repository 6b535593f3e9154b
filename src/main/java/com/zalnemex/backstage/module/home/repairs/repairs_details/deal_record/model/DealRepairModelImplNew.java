/*
 * Runs the deal-record screen's newer requests: three list fetches (repair departments,
 * supervising departments and assignable people) and two submissions, one a plain form and one
 * with files. Each method sends a form to a URL supplied by the caller. It passes an anonymous
 * HttpJsonCallback whose TypeToken gives the HttpResult payload type to parse. Every callback
 * calls showLoading from onBefore, after the superclass's own onBefore, and then forwards the
 * outcome to the matching success or failure method of the DealRepairListener given to the
 * constructor.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.DepartmentBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DealRepairModelImplNew implements DealRepairModelNew {
    private DealRepairListener mListener;
    private Context mContext;
    public DealRepairModelImplNew(Context context, DealRepairListener mListener) {
        this.mContext= context;
        this.mListener = mListener;
    }

    @Override
    public void getRepairDepartmentList(String url, int group_id, int order_id) {
        Map<String, String> maps = new HashMap<>();
        // The form map holds only strings, so ids are sent as decimal text; for example, group_id
        // 12 is sent as "12".
        maps.put("group_id",String.valueOf(group_id));
        maps.put("order_id",String.valueOf(order_id));
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<DepartmentBean>> available at runtime, which a plain class literal would
        // lose.
        WebSev.postRequest(mContext, url, maps, new HttpJsonCallback<List<DepartmentBean>>(
                new TypeToken<HttpResult<List<DepartmentBean>>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // mCode is inherited from HttpJsonCallback. It is passed along so the listener
                // receives the server code as well as the message.
                mListener.onRepairDepartmentListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<DepartmentBean> data, int id) {
                mListener.onRepairDepartmentListSucceed(data);
            }

        });
    }

    @Override
    public void getSuperviseDepartmentList(String url, int gid, int voice_id) {
        Map<String, String> maps = new HashMap<>();
        // This request uses the keys gid and voice_id, unlike the group_id and order_id sent by
        // the other two list requests.
        maps.put("gid",String.valueOf(gid));
        maps.put("voice_id",String.valueOf(voice_id));
        WebSev.postRequest(mContext, url, maps, new HttpJsonCallback<List<DepartmentBean>>(
                new TypeToken<HttpResult<List<DepartmentBean>>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onSuperviseDepartmentListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<DepartmentBean> data, int id) {
                mListener.onSuperviseDepartmentListSucceed(data);
            }

        });
    }

    @Override
    public void getAssignPeopleList(String url, int group_id, int order_id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("group_id",String.valueOf(group_id));
        maps.put("order_id",String.valueOf(order_id));
        WebSev.postRequest(mContext, url, maps, new HttpJsonCallback<List<AssignRepairPeopleBean>>(
                new TypeToken<HttpResult<List<AssignRepairPeopleBean>>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onAssignPeopleListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<AssignRepairPeopleBean> bean, int id) {
                mListener.onAssignPeopleListSucceed(bean);
            }

        });
    }

    @Override
    public void submitData(Map<String, String> params, String url) {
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
                mListener.onSubmitFailed(msg,getCode());
            }

            @Override
            public void onSuccess(Object bean, int id) {
                mListener.onSubmitSucceed(getMsg());
            }

        });
    }

    @Override
    public void submitImageData(Map<String, String> params, String url, Map<String, File> fileMap) {
        WebSev.uploadFiles(mContext, url, params, fileMap,new HttpJsonCallback<Object>(
                new TypeToken<HttpResult<Object>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.onSubmitImageFailed(msg,getCode());
            }

            @Override
            public void onSuccess(Object bean, int id) {
                mListener.onSubmitImageSucceed(getMsg());
            }

        });
    }

}
