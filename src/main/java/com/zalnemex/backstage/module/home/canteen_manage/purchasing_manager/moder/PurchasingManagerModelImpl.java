/*
 * Sends the two purchase-order requests as POSTs through WebSev and passes the results to the one
 * MyParentListener given at construction. Each call builds a string parameter map and hands WebSev
 * a HttpJsonCallback whose TypeToken names the bean to decode. Both calls share one flow. Before
 * the request is sent, showLoading is called. Failure is passed on with the message and the
 * callback's mCode. A decoded success bean goes to onSucceed. Both requests report to the same
 * listener, so it must tell a list result from a detail result by the bean's type.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean.PurchasingListBean;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean.PurchasingManagerDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PurchasingManagerModelImpl implements PurchasingManagerModel {
    private Context mContext;
    private MyParentListener mListener;

    public PurchasingManagerModelImpl(Context context, MyParentListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getPurchasingList(int gid, int page) {
        String url = "https://api.backend.example/corbie/swan/app/purchase/purchase/list";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(10));
        // The anonymous TypeToken subclass keeps the generic type HttpResult<PurchasingListBean>,
        // so the callback can decode into the right bean.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<PurchasingListBean>(new TypeToken<HttpResult<PurchasingListBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // super.onBefore runs before showLoading, keeping the base callback's own setup.
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The failure forwards mCode from the callback rather than the id argument.
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(PurchasingListBean data, int id) {
                mListener.onSucceed(data);
            }
        });
    }

    @Override
    public void getPurchasingDetails(int order_id) {
        String url = "https://api.backend.example/corbie/swan/app/purchase/purchase/order_detail";
        Map<String, String> params = new HashMap<>();
        // The order id is the only parameter, sent as its decimal string.
        params.put("order_id", String.valueOf(order_id));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<PurchasingManagerDetailsBean>(new TypeToken<HttpResult<PurchasingManagerDetailsBean>>() {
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
            public void onSuccess(PurchasingManagerDetailsBean data, int id) {
                // The listener receives a PurchasingManagerDetailsBean here, while
                // getPurchasingList sends a PurchasingListBean to the same onSucceed.
                mListener.onSucceed(data);
            }
        });
    }
}
