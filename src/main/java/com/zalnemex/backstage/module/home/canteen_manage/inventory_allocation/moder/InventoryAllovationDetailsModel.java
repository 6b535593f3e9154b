/*
 * Loads the details of one allocation order. getInventoryAllocationDetails posts order_id through
 * WebSev and parses the reply as MaterialsRequisitionDetailsBean. It reports to
 * InventoryAllovationDetailsPresenter through showLoading, then onFailed or onSucceed. BaseModel
 * holds that presenter as mIPresenter, and the stored context is passed along with each request.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.InventoryAllovationDetailsPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class InventoryAllovationDetailsModel extends BaseModel<InventoryAllovationDetailsPresenter> {
    private Context mContext;

    public InventoryAllovationDetailsModel(Context context, InventoryAllovationDetailsPresenter presenter) {
        super(presenter);
        mContext = context;
    }


    /**
     * 获取兵藏拨调详情
     *
     * @param order_id
     */
    public void getInventoryAllocationDetails(int order_id) {
        // API
        String API = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_detail";

        // 参数
        Map<String, String> params = new HashMap<>();
        // order_id is the only parameter, sent as its decimal string, so 42 becomes "42".
        params.put("order_id", String.valueOf(order_id));

        // callback
        HttpJsonCallback<MaterialsRequisitionDetailsBean> httpCallback = new HttpJsonCallback<MaterialsRequisitionDetailsBean>(new TypeToken<HttpResult<MaterialsRequisitionDetailsBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shown after super.onBefore has run, while the request is being sent.
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // mCode comes from the callback and goes to the presenter together with the
                // message.
                mIPresenter.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(MaterialsRequisitionDetailsBean bean, int id) {
                // The parsed bean is passed on unchanged; it is the same detail type that the
                // requisition statistics module uses.
                mIPresenter.onSucceed(bean);
            }
        };

        WebSev.postRequest(mContext, API, params, httpCallback);
    }

}
