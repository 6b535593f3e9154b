/*
 * Sends the network requests behind the allocation request screen: submitOrder creates an order,
 * modifyAllocationOrder updates one, and getWarehouseInfoData loads warehouse info for a gid. Each
 * method builds a string map of form parameters and posts it through WebSev.postRequest with an
 * HttpJsonCallback. Results reach the presenter held as mIPresenter: showLoading first, then a
 * failure or success method. Materials travel as a JSON array string of id, unit_price and count.
 * None of the methods returns a value, so results arrive only through the presenter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.AddAllovationApplyPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAllovationApplyModel extends BaseModel<AddAllovationApplyPresenter> {
    private Context mContext;

    public AddAllovationApplyModel(Context context, AddAllovationApplyPresenter presenter) {
        super(presenter);
        mContext = context;
    }


    /**
     * 提交拨调申请单
     */
    public void submitOrder(int type, int refer_id, int house_id, List<Materials> materiel_list, String remark) {

        //把材料数据转成json格式
        JSONArray jsonArray = new JSONArray();
        try {
            // materiel_list must be non-null, since the for-each would throw a
            // NullPointerException that the catch does not cover; an empty list sends "[]".
            for (Materials materials : materiel_list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", materials.id);
                jsonObject.put("unit_price", materials.unit_price);
                // The server key count takes select_count, so a material with select_count 2
                // yields an object whose count is 2.
                jsonObject.put("count", materials.select_count);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException only prints its trace, and the request still goes out with the
            // entries added before it.
            e.printStackTrace();
        }

        // API
        String API = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_add";

        // 参数
        Map<String, String> params = new HashMap<>();
        // Every value is turned into a string because the parameter map is typed Map<String,
        // String>.
        params.put("type", String.valueOf(type));
        params.put("refer_id", String.valueOf(refer_id));
        params.put("house_id", String.valueOf(house_id));
        params.put("materiel_list", jsonArray.toString());
        // remark is put exactly as given, null included.
        params.put("remark", remark);

        // callback
        HttpJsonCallback<HttpResult<Object>> httpCallback = new HttpJsonCallback<HttpResult<Object>>(new TypeToken<HttpResult<HttpResult<Object>>>() {
        }) {
            // The TypeToken wraps the callback's type in HttpResult, so the reply is parsed
            // through that envelope type.
            @Override
            public void onBefore(Request request, int id) {
                // Runs the base callback's handling first, then shows loading on the presenter.
                super.onBefore(request, id);
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Passes the callback's mCode along with the message, so the presenter receives
                // both.
                mIPresenter.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(HttpResult bean, int id) {
                // The response body is not read; any success just reports the order as submitted.
                mIPresenter.submitOrderSuccess();
            }
        };

        WebSev.postRequest(mContext, API, params, httpCallback);
    }

    /**
     * 修改拨调申请单
     *
     * @param order_id
     * @param materiel_list
     * @param remark
     */
    public void modifyAllocationOrder(int order_id, List<Materials> materiel_list, String remark) {
        //把材料数据转成json格式
        JSONArray jsonArray = new JSONArray();
        // Same conversion as in submitOrder, so the list must be non-null here too.
        try {
            for (Materials materials : materiel_list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", materials.id);
                jsonObject.put("unit_price", materials.unit_price);
                jsonObject.put("count", materials.select_count);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // API
        String API = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_update";

        // 参数
        Map<String, String> params = new HashMap<>();
        // Only order_id, the materials and remark are sent; type, refer_id and house_id are not
        // part of an update.
        params.put("order_id", String.valueOf(order_id));
        params.put("materiel_list", jsonArray.toString());
        params.put("remark", remark);
        // callback
        HttpJsonCallback<HttpResult> httpCallback = new HttpJsonCallback<HttpResult>(new TypeToken<HttpResult<HttpResult>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Failures go to the update-specific presenter method, not to the shared onFailed
                // used by the other two requests.
                mIPresenter.onModifyAllocationOrderFailed(msg, mCode);
            }

            @Override
            public void onSuccess(HttpResult bean, int id) {
                mIPresenter.onModifyAllocationOrderSuccess();
            }
        };

        WebSev.postRequest(mContext, API, params, httpCallback);
    }

    /**
     * Loads WareHouseInfo for the given gid and delivers it to onWarehouseDataSuccess.
     */
    public void getWarehouseInfoData(int gid) {

        // API
        String API = "https://api.canteen.example/corbie/swan/app/warehouse/house/get_warehouse_info";

        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // type is always sent as the constant 2.
        params.put("type", String.valueOf(2));

        // callback
        HttpJsonCallback<WareHouseInfo> httpCallback = new HttpJsonCallback<WareHouseInfo>(new TypeToken<HttpResult<WareHouseInfo>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mIPresenter.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(WareHouseInfo data, int id) {
                // The parsed WareHouseInfo is handed over as received.
                mIPresenter.onWarehouseDataSuccess(data);
            }
        };

        WebSev.postRequest(mContext, API, params, httpCallback);
    }
}
