/*
 * Turns each requisition, delivery and materiel query or order edit into a form-style POST through
 * WebSev and routes the outcome to the one MyParentListener given at construction. Every method
 * follows the same path: copy its arguments into a String map, with ints passed through
 * String.valueOf, post it, and let an anonymous HttpJsonCallback parse the reply into the payload
 * type named by its TypeToken. Each callback calls showLoading before sending, forwards failures
 * as msg plus mCode, and hands the parsed payload to onSucceed, so a single listener sees the
 * results of all calls.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsCategoryBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsStatisticsDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.StatisticsOrderListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能介绍:统计类接口实现
 */

public class MaterialsRequisitionModelImpl implements MaterialsRequisitionModel {

    /**
     * Receives the loading, failure and success events of every request this class sends; set once
     * in the constructor and shared by all callbacks.
     */
    private MyParentListener mListener;
    /**
     * Passed unchanged to each WebSev.postRequest call.
     */
    private Context mContext;

    public MaterialsRequisitionModelImpl(Context context, MyParentListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Dates go into the map unchanged, so their format is whatever the caller supplies; a page or
     * psize of zero is sent as "0" with no check here. The reply is parsed into
     * MaterialsRequisitionBean.
     */
    @Override
    public void getMaterialsRequisitionList(String start_date, String end_date, int type, int gid, int page, int psize) {

        String url = "https://api.school-backend.example/corbie/swan/app/purchase/requisition/order_list";
        Map<String, String> params = new HashMap<>();

        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("type", String.valueOf(type));
        params.put("gid", String.valueOf(gid));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsRequisitionBean>(new TypeToken<HttpResult<MaterialsRequisitionBean>>() {
        }) {
            // Runs the superclass setup first, then tells the listener to show its loading state
            // before the request goes out.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The request id is dropped; mCode is not declared in this class, so it comes from
                // the callback's own type hierarchy and is forwarded alongside msg.
                mListener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(MaterialsRequisitionBean bean, int id) {
                // Because every method reports through the same onSucceed, the payload's type is
                // what tells one result from another.
                mListener.onSucceed(bean);
            }
        });
    }


    /**
     * Sends only order_id; the reply is read as MaterialsRequisitionDetailsBean.
     */
    @Override
    public void getMaterialsRequisitionDetails(int order_id) {

        String url = "https://api.school-backend.example/corbie/swan/app/purchase/requisition/order_detail";
        Map<String, String> params = new HashMap<>();

        params.put("order_id", String.valueOf(order_id));

        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsRequisitionDetailsBean>(new TypeToken<HttpResult<MaterialsRequisitionDetailsBean>>() {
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
            public void onSuccess(MaterialsRequisitionDetailsBean bean, int id) {
                mListener.onSucceed(bean);
            }
        });
    }


    /**
     * Same request pattern keyed by delivery_id, parsed into MaterialsStatisticsDetailsBean.
     */
    @Override
    public void getMaterialsStatisticsDetails(int delivery_id) {

        String url = "https://api.school-backend.example/corbie/swan/app/warehouse/delivery/detail";
        Map<String, String> params = new HashMap<>();

        params.put("delivery_id", String.valueOf(delivery_id));

        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterialsStatisticsDetailsBean>(new TypeToken<HttpResult<MaterialsStatisticsDetailsBean>>() {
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
            public void onSuccess(MaterialsStatisticsDetailsBean bean, int id) {
                mListener.onSucceed(bean);
            }
        });
    }

    /**
     * Six caller values plus one constant go out as text; a HashMap keeps no order, so the
     * sequence of puts below does not matter.
     */
    @Override
    public void getMaterialsRequisitionCategoryList(int house_id, int warehouse_id, int gid, int stock_count, int is_transform, int is_processed) {
        Map<String, String> params = new HashMap<>();

        params.put("house_id", String.valueOf(house_id));
        params.put("warehouse_id", String.valueOf(warehouse_id));
        params.put("gid", String.valueOf(gid));
        // source is fixed at 1 for every call rather than taken from a parameter.
        params.put("source", String.valueOf(1));
        params.put("is_transform", String.valueOf(is_transform));
        params.put("stock_count", String.valueOf(stock_count));
        params.put("is_processed", String.valueOf(is_processed));

        // The TypeToken names ArrayList<MaterialsCategoryBean>, so the listener receives a list
        // rather than a single bean.
        WebSev.postRequest(mContext, "https://api.school-backend.example/corbie/swan/app/warehouse/materiel/list", params, new HttpJsonCallback<ArrayList<MaterialsCategoryBean>>(new TypeToken<HttpResult<ArrayList<MaterialsCategoryBean>>>() {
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
            public void onSuccess(ArrayList<MaterialsCategoryBean> bean, int id) {
                mListener.onSucceed(bean);

            }
        });
    }

    /**
     * Unlike getMaterialsRequisitionList, gid comes first in the parameter list and there is no
     * type; the reply is parsed into StatisticsOrderListBean.
     */
    @Override
    public void getMaterialsRequisitionStatisticsList(int gid, String start_date, String end_date, int page, int psize) {
        String url = "https://api.school-backend.example/corbie/swan/app/warehouse/delivery/history";
        Map<String, String> params = new HashMap<>();

        params.put("gid", String.valueOf(gid));
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<StatisticsOrderListBean>(new TypeToken<HttpResult<StatisticsOrderListBean>>() {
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
            public void onSuccess(StatisticsOrderListBean bean, int id) {
                mListener.onSucceed(bean);
            }
        });

    }

    /**
     * 功能介绍:创建申领申请的逻辑
     */
    @Override
    public void createMaterialsRequisitionOrder(int type, List<Materials> materials, int house_id, int refer_id) {

        // Each material becomes one object in this array; for example id 7, unit_price 3.5 and
        // select_count 2 give an element {"id":7,"unit_price":3.5,"count":2}, where count is read
        // from select_count.
        JSONArray jsonArray = new JSONArray();
        try {
            // A null list throws NullPointerException here, which the catch below does not handle;
            // an empty list leaves the array as [].
            for (Materials info : materials) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", info.id);
                jsonObject.put("unit_price", info.unit_price);
                jsonObject.put("count", info.select_count);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            // If a put fails the loop stops at that item, earlier items stay in the array, and the
            // request below is still sent with them.
            e.printStackTrace();
        }

        String url = "https://api.school-backend.example/corbie/swan/app/purchase/requisition/order_add";
        Map<String, String> params = new HashMap<>();

        params.put("type", String.valueOf(type));
        // All materials travel as one JSON string inside the materiel_list form field, not as
        // separate fields.
        params.put("materiel_list", jsonArray.toString());
        params.put("house_id", String.valueOf(house_id));
        params.put("refer_id", String.valueOf(refer_id));
        // The payload type is HttpResult itself, so onSuccess receives that inner object as parsed
        // rather than a dedicated bean.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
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
            public void onSuccess(HttpResult bean, int id) {
                mListener.onSucceed(bean);
            }
        });
    }


    /**
     * 功能介绍:修改申领申请的逻辑
     */
    @Override
    public void modifyMaterialsRequisitionOrder(int order_id, List<Materials> materials) {
        // Builds materiel_list exactly as createMaterialsRequisitionOrder does, with the same
        // behaviour on a null list, an empty list or a JSONException.
        JSONArray jsonArray = new JSONArray();
        try {
            for (Materials info : materials) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", info.id);
                jsonObject.put("unit_price", info.unit_price);
                jsonObject.put("count", info.select_count);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://api.school-backend.example/corbie/swan/app/purchase/requisition/order_update";
        Map<String, String> params = new HashMap<>();

        // Only order_id and the material list are sent; type, house_id and refer_id used at
        // creation are not part of this request.
        params.put("order_id", String.valueOf(order_id));
        params.put("materiel_list", jsonArray.toString());
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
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
            public void onSuccess(HttpResult bean, int id) {
                mListener.onSucceed(bean);
            }
        });

    }

    /**
     * Posts gid alone; the reply is parsed as List<RequisitionTeamBean>, a List type here where
     * the category request asks for ArrayList.
     */
    @Override
    public void getTeamList(int gid) {

        String url = "https://api.school-backend.example/corbie/swan/app/warehouse/house/get_ids";
        Map<String, String> params = new HashMap<>();

        params.put("gid", String.valueOf(gid));

        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<RequisitionTeamBean>>(new TypeToken<HttpResult<List<RequisitionTeamBean>>>() {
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
            public void onSuccess(List<RequisitionTeamBean> bean, int id) {
                mListener.onSucceed(bean);
            }
        });

    }
}
