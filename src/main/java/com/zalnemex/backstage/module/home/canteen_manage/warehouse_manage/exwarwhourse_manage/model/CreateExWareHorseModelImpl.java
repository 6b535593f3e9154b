/*
 * Posts the gid to a URL the caller supplies and hands either the parsed warehouse list or the
 * failure message and id to the listener given at construction. Each call builds a fresh parameter
 * map and callback, so calls share only the context and the listener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class CreateExWareHorseModelImpl implements CreateExWareHorseModel {
    private Context mContext;
    private CreateExWareHorseResultListener mlistener;
    public CreateExWareHorseModelImpl(Context mContext,CreateExWareHorseResultListener mlistener){
        this.mContext = mContext;
        this.mlistener = mlistener;
    }

    @Override
    public void getWarehouseData(String url,int g_id) {
        Map<String,String> params = new HashMap<>();
        params.put("gid",String.valueOf(g_id));
        // The anonymous TypeToken subclass keeps the generic type
        // HttpResult<WarehouseListMainBean> at runtime, so the callback can parse the wrapped
        // response into the bean.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<WarehouseListMainBean>(new TypeToken<HttpResult<WarehouseListMainBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // Only the base hook runs here, so showLoading is never called on the listener for
                // this request.
                super.onBefore(request, id);
            }

            @Override
            public void onFailed(String msg, int id) {
                mlistener.onFailed(msg,id);
            }

            @Override
            public void onSuccess(WarehouseListMainBean bean, int id) {
                mlistener.warehouseDataSuccess(bean);
            }
        });
    }
}
