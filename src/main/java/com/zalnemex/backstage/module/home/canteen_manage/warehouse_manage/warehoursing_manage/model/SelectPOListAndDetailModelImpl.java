/*
 * Posts purchase-order list and detail requests through WebSev and reports each outcome to one
 * PODataListener held from construction. Each call first calls showLoading on the listener, then
 * delivers either the parsed body or a failure.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SelectPOListAndDetailModelImpl implements SelectPOListAndDetailModel{
    private Context mContext;
    private PODataListener mListener;

    public SelectPOListAndDetailModelImpl(Context mContext, PODataListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void getPODetailData(int campus_id, int page, int psize, int order_id) {
        String url = "https://api.school.example/corbie/swan/app/purchase/purchase/order_detail";
        Map<String, String> map = new HashMap<>();
        // The detail body holds page, psize and order_id; e.g. page 1, psize 20 and order 88 post
        // {page=1, psize=20, order_id=88}.
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));
        map.put("order_id", String.valueOf(order_id));
        WebSev.postRequest(mContext, url, map, new HttpJsonCallback<PODetailBean>(
                new TypeToken<HttpResult<PODetailBean>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                // super.onBefore runs first so whatever HttpJsonCallback does at that point
                // happens before loading is shown.
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Detail failures pass their message to showNetError, while list failures below
                // call requestError with no message.
                mListener.showNetError(msg);
            }

            @Override
            public void onSuccess(PODetailBean data, int id) {
                // The whole PODetailBean is handed on without unwrapping.
                mListener.getPODetailDataSuccess(data);
            }
        });
    }

    @Override
    public void getPOListData(int campus_id, int page, int psize, int app_id,  int g_id,String privider_id) {
        String url = "https://api.school.example/corbie/swan/app/purchase/purchase/list";

        Map<String,String> map;
        map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));
        // The list body holds gid and supplier_id along with paging; campus_id and app_id are not
        // part of it.
        map.put("gid", String.valueOf(g_id));
        // String.valueOf on a null privider_id yields the text "null", and that text is posted as
        // supplier_id.
        map.put("supplier_id", String.valueOf(privider_id));
        WebSev.postRequest(mContext, //上下文
                url,//地址
                map,
                new HttpJsonCallback<POListBean>(new TypeToken<HttpResult<POListBean>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mListener.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.requestError();
                    }

                    @Override
                    public void onSuccess(POListBean data, int id) {
                        // Only the inner list reaches getPOListDataSuccess.
                        mListener.getPOListDataSuccess(data.getList());
                    }
                });

    }
}
