/*
 * Fetches supplier data for the warehouse-entry screens by posting form parameters through WebSev
 * and relaying each response to the single PrividerListener given at construction. Every request
 * calls showLoading when it starts, then passes the parsed body, or a part of it, to the
 * listener's success method. getBuyPrividerData uses the type argument to choose between the
 * purchase supplier list and the entry aggregate endpoint. The two branches build different
 * parameter sets and report failures through different listener methods. The context and listener
 * are kept for the object's lifetime and shared by all calls.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PurchasePrividerListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PrividerModelImpl implements PrividerModel {
    private Context mContext;
    private PrividerModel.PrividerListener mListener;

    public PrividerModelImpl(Context context, PrividerModel.PrividerListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getPrividerData(int gid, int pNum, int pSize) {
        Map<String, String> params;
        params = new HashMap<>();
        // The body carries the gid alone, e.g. gid 5 posts {gid=5}; pNum and pSize do not reach
        // the request.
        params.put("gid", String.valueOf(gid));
        String url = "https://api.school.example/corbie/swan/app/warehouse/entry/query_aggr";
        // The anonymous TypeToken subclass keeps the full generic HttpResult<BodyBean> type at
        // runtime, which Gson needs to parse the wrapper together with its body.
        WebSev.postRequest(mContext, //上下文
                url,//地址
                params,
                new HttpJsonCallback<DirectEntryWareHourseBean.BodyBean>(new TypeToken<HttpResult<DirectEntryWareHourseBean.BodyBean>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        mListener.showLoading();
                    }
                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(DirectEntryWareHourseBean.BodyBean data, int id) {
                        // The whole body goes to success here, while the else branch of
                        // getBuyPrividerData sends only its supplier_list from the same endpoint.
                        mListener.success(data);
                    }
                });
    }

    @Override
    public void getSelectPrividers(int campus_id, int pNum, int pSize, String keyword) {

    }

    @Override
    public void getBuyPrividerData(int gid, int pNum, int pSize, String keyword, boolean is_include_disabled,String type) {
        Map<String,String> params;
        params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // TextUtils.isEmpty treats null and "" as empty, so those go to the else branch without
        // being parsed; e.g. type "1" takes this branch, while "2" or null takes the aggregate
        // branch.
        if (!TextUtils.isEmpty(type)&&Integer.valueOf(type) == 1) {//type 为 1 时请求采购供应商列表，其它情况请求入库供应商
            params.put("page",String.valueOf(pNum));
            params.put("psize",String.valueOf(pSize));
            // When keyword is null or empty, search_value is left out rather than sent blank.
            if (!TextUtils.isEmpty(keyword)){
                params.put("search_value",keyword);
            }
            // The boolean is posted as the text "true" or "false".
            params.put("is_include_disabled",String.valueOf(is_include_disabled));
            String url = "https://api.school.example/corbie/swan/app/purchase/supplier/list";
            WebSev.postRequest(mContext, //上下文
                    url,//地址
                    params,
                    new HttpJsonCallback<PurchasePrividerListBean.BodyBean>(new TypeToken<HttpResult<PurchasePrividerListBean.BodyBean>>() {
                    }) {
                        @Override
                        public void onBefore(Request request, int id) {
                            mListener.showLoading();
                        }

                        @Override
                        public void onFailed(String msg, int id) {
                            // Failures in this branch go to showError with the message, not to
                            // showNetError as in getPrividerData.
                            mListener.showError(msg);
                        }

                        @Override
                        public void onSuccess(PurchasePrividerListBean.BodyBean data, int id) {
                            // Only the inner list reaches the listener, not the body.
                            mListener.success(data.getList());
                        }
                    });
        }else {
            // This branch posts only the gid set above, because page, psize, search_value and
            // is_include_disabled are added only in the type-1 branch.
            String url = "https://api.school.example/corbie/swan/app/warehouse/entry/query_aggr";
            WebSev.postRequest(mContext, //上下文
                    url,//地址
                    params,
                    new HttpJsonCallback<DirectEntryWareHourseBean.BodyBean>(new TypeToken<HttpResult<DirectEntryWareHourseBean.BodyBean>>() {
                    }) {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            mListener.showLoading();
                        }

                        @Override
                        public void onFailed(String msg, int id) {
                            // requestError takes no argument, so the failure text stops here.
                            mListener.requestError();
                        }
                        @Override
                        public void onSuccess(DirectEntryWareHourseBean.BodyBean data, int id) {
                            // Only supplier_list from the aggregate body is forwarded.
                            mListener.success(data.getSupplier_list());
                        }
                    });
        }
    }
}
