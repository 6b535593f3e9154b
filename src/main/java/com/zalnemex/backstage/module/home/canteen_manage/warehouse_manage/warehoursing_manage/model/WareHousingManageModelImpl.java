/*
 * Fetches the paged warehouse-entry list and the purchase-order list, posting each through WebSev
 * with callbacks that report to one of two listeners held from construction. Entry-list results go
 * to the manage listener and purchase-order results go to the PO listener. An empty or missing
 * purchase-order list also triggers the manage listener's empty view. Each request shows loading
 * on the listener that owns its result before it is sent.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class WareHousingManageModelImpl implements WareHoursingManageModel {
    private Context mContext;
    private WareHoursingManageListener mListener;
    private WareHoursingManageModel.POListListener mPoDetailListener;

    public WareHousingManageModelImpl(Context context, WareHoursingManageListener listener, WareHoursingManageModel.POListListener poDetailListener) {
        mContext = context;
        mListener = listener;
        mPoDetailListener = poDetailListener;
    }

    @Override
    public void getWareHoursingManageData(int campus_id, int pageNum,int pageSize, int gid) {
        String url = "https://api.school.example/corbie/swan/app/warehouse/entry/list";
        Map<String,String> map;
        map = new HashMap<>();
        // gid, page and psize are posted and campus_id is not; e.g. gid 7, page 2 and size 10 post
        // {gid=7, page=2, psize=10}.
        map.put("gid", String.valueOf(gid));
        map.put("page", String.valueOf(pageNum));
        map.put("psize", String.valueOf(pageSize));
        WebSev.postRequest(mContext, //上下文
                url,//地址
                map,
                new HttpJsonCallback<WareHoursingListBean.BodyBean>(new TypeToken<HttpResult<WareHoursingListBean.BodyBean>>() {
                }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(WareHoursingListBean.BodyBean data, int id) {
                        // The whole BodyBean reaches success unchanged.
                        mListener.success(data);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // super.onBefore runs before the listener shows loading, keeping the base
                        // callback's handling first.
                        super.onBefore(request, id);
                        mListener.showLoading();
                    }
                });
    }

    @Override
    public void getPODetailData(int campus_id, int page, int psize, int app_id, int g_id) {
        String url = "https://api.school.example/corbie/swan/app/purchase/purchase/list";
        Map<String,String> map;
        map = new HashMap<>();
        map.put("app_id", String.valueOf(app_id));
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));
        map.put("gid", String.valueOf(g_id));
        WebSev.postRequest(mContext, //上下文
                url,//地址
                map,
                new HttpJsonCallback<POListBean>(new TypeToken<HttpResult<POListBean>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Loading is shown on the PO listener, not on the manage listener.
                        mPoDetailListener.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // Purchase-order failures pass their message to showNetError on the PO
                        // listener.
                        mPoDetailListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(POListBean data, int id) {
                        // The checks are ordered so getList is read only after data is known to be
                        // non-null, and size only after the list is; e.g. a body whose list has 0
                        // items passes the first two tests and is caught by size() <= 0.
                        if (data == null || data.getList() == null || data.getList().size() <= 0) {
                            // The empty view goes through the manage listener, not the PO
                            // listener, and it does not stop the successPO call that follows.
                            mListener.showEmptyView("服务器返回数据为空");
                        }
                        // successPO runs on every success: a null body gives null, otherwise the
                        // list, which may itself be null or empty.
                        mPoDetailListener.successPO(data == null ? null : data.getList());
                    }
                });

    }
}
