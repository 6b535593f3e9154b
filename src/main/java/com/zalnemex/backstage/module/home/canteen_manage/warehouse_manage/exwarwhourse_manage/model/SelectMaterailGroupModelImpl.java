/*
 * Implements the selection requests by building a parameter map for each call and posting it
 * through WebSev with a typed HttpJsonCallback; the commit instead uploads the map together with
 * one file. Every callback reports to the one listener from the constructor: failures go to
 * showNetError, and each request has its own success method. Most requests call showLoading before
 * sending, but getWarehouseData does not, and getCampusListData sends nothing.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SelectMaterailGroupModelImpl implements SelectMaterailGroupModel {
    private Context mContext;
    /**
     * Receives the results of every request below; it is set once by the constructor.
     */
    private SelectResultListener mlistener;

    public SelectMaterailGroupModelImpl(Context mContext, SelectResultListener mlistener) {
        this.mContext = mContext;
        this.mlistener = mlistener;
    }

    @Override
    public void getWarehouseData(String url, int gid) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<WarehouseListMainBean>(new TypeToken<HttpResult<WarehouseListMainBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // Only the base hook runs here, so no loading signal reaches the listener for this
                // request.
                super.onBefore(request, id);
            }

            @Override
            public void onFailed(String msg, int id) {
                mlistener.showNetError(msg);
            }

            @Override
            public void onSuccess(WarehouseListMainBean bean, int id) {
                mlistener.WarehouseDataSuccess(bean);
            }
        });
    }

    @Override
    public void getCampusListData(int campus, int pNum, int pSize) {
    }

    /**
     * The first argument is sent as gid; pNum and pSize are not sent, and the reply parses
     * straight into a List<TeamBean> with no wrapper bean.
     */
    @Override
    public void getAllData(int gid, int pNum, int pSize) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        String url = "https://api.canteen-backstage.example/corbie/swan/app/warehouse/team/list";
        // The token keeps the element type of List<TeamBean> at runtime, which a plain class
        // literal could not express.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<TeamBean>>(new TypeToken<HttpResult<List<TeamBean>>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mlistener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mlistener.showNetError(msg);
            }

            @Override
            public void onSuccess(List<TeamBean> bean, int id) {
                mlistener.success(bean);
            }
        });
    }

    /**
     * The parameter names differ from the interface's, but their order matches: entry_type is sent
     * as type, number_no as apply_no, description as remark, and product_list as materiel_list.
     */
    @Override
    public void commitDirectDeliverWareHourseData(int gid, int entry_warehouse_id, int entry_type, int warehouse_id,
                                                  int team_id, int supplier_id, int purchase_uid,
                                                  String purchase_phone, String number_no, String description,
                                                  String product_list, File pic) {
        Map<String, String> params = new HashMap<>();
        String url = "https://api.canteen-backstage.example/corbie/swan/app/warehouse/delivery/order/add";
        params.put("type", String.valueOf(entry_type));
        params.put("entry_warehouse_id", String.valueOf(entry_warehouse_id));
        params.put("warehouse_id", String.valueOf(warehouse_id));
        params.put("team_id", String.valueOf(team_id));
        params.put("supplier_id", String.valueOf(supplier_id));
        params.put("purchase_uid", String.valueOf(purchase_uid));
        params.put("gid", String.valueOf(gid));
        // Optional text fields are added only when they are non-null and non-empty, since
        // TextUtils.isEmpty checks both; for example, an empty description leaves the remark key
        // out of the form.
        if (!TextUtils.isEmpty(purchase_phone))
            params.put("purchase_phone", purchase_phone);
        if (!TextUtils.isEmpty(number_no))
            params.put("apply_no", number_no);
        if (!TextUtils.isEmpty(description))
            params.put("remark", description);
        // materiel_list is added unconditionally, even when product_list is empty or null.
        params.put("materiel_list", product_list);
        Map<String, File> params2 = new HashMap<>();
        // pic must not be null, because its absolute path is read to form the map key; this single
        // file is uploaded under the form field name file.
        params2.put(pic.getAbsolutePath(), pic);

        // The reply's data is taken as a plain String and passed to commitResult unchanged.
        WebSev.uploadFiles(mContext, url, params, "file", params2, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mlistener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mlistener.showNetError(msg);
            }

            @Override
            public void onSuccess(String bean, int id) {
                mlistener.commitResult(bean);
            }
        });
    }

    @Override
    public void getWarehouseInfoData(String url, int gid) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // type is fixed at 0 for this info request, so only gid varies between calls.
        params.put("type",String.valueOf(0));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<WareHouseInfo>(new TypeToken<HttpResult<WareHouseInfo>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mlistener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mlistener.showNetError(msg);
            }

            @Override
            public void onSuccess(WareHouseInfo bean, int id) {
                mlistener.warehouseInfoDataSuccess(bean);
            }
        });
    }
}
