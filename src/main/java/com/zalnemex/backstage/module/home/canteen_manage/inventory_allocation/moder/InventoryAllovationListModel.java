/*
 * Fetches one page of allocation orders for the list screen. getMaterialsRequisitionList posts
 * gid, type, page and a fixed psize to WebSev, then parses the reply as
 * InventoryAllocationListBean. It reports through InventoryAllovationListPresenter with
 * showLoading, then onFailed or onSucceed. The page number is passed straight through, so the
 * caller keeps track of which page to ask for next.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.moder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean.InventoryAllocationListBean;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseModel;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.InventoryAllovationListPresenter;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class InventoryAllovationListModel extends BaseModel<InventoryAllovationListPresenter> {
    private Context mContext;

    public InventoryAllovationListModel(Context context, InventoryAllovationListPresenter presenter) {
        super(presenter);
        mContext = context;
    }

    /**
     * 获取兵藏拨调单列表
     *
     * @param gid
     * @param type
     * @param page
     */
    public void getMaterialsRequisitionList(int gid, int type,int page) {
        // API
        String API = "https://api.canteen.example/corbie/swan/app/purchase/requisition/order_list";

        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // type is sent as given; this model attaches no meaning to its values.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // psize is fixed at 10 for every page, and callers cannot change it through this method.
        params.put("psize", String.valueOf(10));

        // callback
        HttpJsonCallback<InventoryAllocationListBean> httpCallback = new HttpJsonCallback<InventoryAllocationListBean>(new TypeToken<HttpResult<InventoryAllocationListBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // showLoading runs on every page request, including later pages.
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mIPresenter.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(InventoryAllocationListBean bean, int id) {
                // The whole bean, count and list, goes to the presenter exactly as parsed.
                mIPresenter.onSucceed(bean);
            }
        };

        WebSev.postRequest(mContext, API, params, httpCallback);
    }


}
