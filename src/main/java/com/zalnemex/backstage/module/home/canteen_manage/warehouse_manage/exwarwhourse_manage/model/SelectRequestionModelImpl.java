/*
 * Posts four ids to a fixed requisition endpoint, signalling loading first, and passes the list
 * inside the parsed BuyerRequestionList to the listener. Failures go to showNetError.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestionList;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SelectRequestionModelImpl implements SelectRequestionModel {
    private Context mContext;
    private SelectRequestionListener mListener;
    public SelectRequestionModelImpl(Context mContext,SelectRequestionListener mlistener){
        this.mContext = mContext;
        mListener = mlistener;
    }

    @Override
    public void getBuyerRequestionData(int gid, int request_uid, int pNum, int page_size) {
        Map<String,String> params = new HashMap<>();
        String url = "https://api.canteen-backstage.example/corbie/swan/app/purchase/requisition/unentry_order_list";
        // The arguments are sent under other keys: request_uid as ref_id, pNum as warehouse_id,
        // page_size as delivery_type, and gid as gid. For a call with (5, 12, 3, 1) the body is
        // ref_id=12, warehouse_id=3, gid=5, delivery_type=1.
        params.put("ref_id",String.valueOf(request_uid));
        params.put("warehouse_id",String.valueOf(pNum));
        params.put("gid",String.valueOf(gid));
        params.put("delivery_type",String.valueOf(page_size));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<BuyerRequestionList>(new TypeToken<HttpResult<BuyerRequestionList>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListener.showNetError(msg);
            }

            @Override
            public void onSuccess(BuyerRequestionList bean, int id) {
                // The wrapper bean is unwrapped with getList, so the listener sees only the list,
                // and bean must be non-null here.
                mListener.success(bean.getList());
            }
        });
    }
}
