/*
 * Requests one page of the delivery list for a gid from a fixed endpoint and passes the page's
 * items to the listener. It signals loading before the request and reports a failure without its
 * message.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWarehourseListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ExWarehourseManageModelImpl implements ExWareHourseManageModel {
    private Context mContext;
    private EXWareHourseManageListener mListener;


    public ExWarehourseManageModelImpl(Context mContext, EXWareHourseManageListener mlistener) {
        this.mContext = mContext;
        this.mListener = mlistener;
    }

    @Override
    public void getExWareHourseManageData(int campus_id, int page_num, int pSize, int g_id) {
        String url = "https://api.canteen-backstage.example/corbie/swan/app/warehouse/delivery/list";
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(g_id));
        map.put("page", String.valueOf(page_num));
        map.put("psize", String.valueOf(pSize));
        WebSev.postRequest(mContext, url, map, new HttpJsonCallback<EXWarehourseListBean>(new TypeToken<HttpResult<EXWarehourseListBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {

                // The failure message is dropped here because requestError takes no argument,
                // unlike showNetError used by the other models.
                mListener.requestError();
            }

            @Override
            public void onSuccess(EXWarehourseListBean bean, int id) {
                // Only the wrapper's list field is passed on, so bean must be non-null when this
                // runs.
                mListener.success(bean.list);
            }
        });
    }
}
