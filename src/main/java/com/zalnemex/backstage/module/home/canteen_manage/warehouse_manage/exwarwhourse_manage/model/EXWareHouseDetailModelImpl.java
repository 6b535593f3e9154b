/*
 * Fetches one delivery record's detail from a fixed endpoint and reports it to a detail listener
 * from the companion interface. The class fills the four-int method of ExWareHourseManageModel, so
 * a caller holding that interface reaches this detail request. Loading is signalled before
 * sending, failures go to showNetError, and the parsed bean goes to success.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWareHourseListDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model.EXWareHourseDetailModel.EXWareHourseListDetailListener;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class EXWareHouseDetailModelImpl implements ExWareHourseManageModel {
    private Context mContext;
    /**
     * Final and set once by the constructor; every callback below reports to it.
     */
    private final EXWareHourseListDetailListener mListDetailListener;

    public EXWareHouseDetailModelImpl(Context mContext, EXWareHourseListDetailListener mlistener) {
        this.mContext = mContext;
        this.mListDetailListener = mlistener;
    }

    @Override
    public void getExWareHourseManageData(int delivery_uid, int page_num, int pSize, int warehourse_id) {
        Map<String, String> map = new HashMap<>();
        // Only the fourth argument is sent, under the key delivery_id; delivery_uid, page_num and
        // pSize stay out of the map. For a call with (0, 1, 10, 57) the request body holds
        // delivery_id=57 alone.
        map.put("delivery_id", String.valueOf(warehourse_id));
        String url = "https://api.canteen-backstage.example/corbie/swan/app/warehouse/delivery/detail";
        WebSev.postRequest(mContext, url, map, new HttpJsonCallback<EXWareHourseListDetailBean>(new TypeToken<HttpResult<EXWareHourseListDetailBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListDetailListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mListDetailListener.showNetError(msg);
            }

            @Override
            public void onSuccess(EXWareHourseListDetailBean bean, int id) {
                mListDetailListener.success(bean);
            }
        });
    }
}
