/*
 * Requests the warehouse list of one task and house and hands the result to its presenter. getList
 * posts gid, task_id and house_id. HttpJsonCallback decodes the reply as an HttpResult of a
 * WareHouseBean list through the TypeToken. onSuccess then passes the list to onSucceed, and
 * onFailed passes the message and mCode to the presenter's onFailed.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.WareHouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.WareHouseListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseModel;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class WareHouseListModel extends BaseModel<WareHouseListPresenter>{
    private Context mContext;

    public WareHouseListModel(Context context, WareHouseListPresenter iPresenter) {
        super(iPresenter);
        mContext = context;
    }


    /**
     * No network check is made here before posting, unlike getData in HouseListModelImpl.
     */
    public void getList(int gid, int task_id, int house_id){
        String url = "https://api.campus-service.example/corbie/swan/app/inspect/task/object/warehouse_list";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("house_id", String.valueOf(house_id));
        // The anonymous TypeToken subclass keeps the generic type HttpResult<List<WareHouseBean>>
        // at runtime; a plain class literal would lose it to erasure.
        WebSev.postRequest(mContext,url,params, new HttpJsonCallback<List<WareHouseBean>>(new TypeToken<HttpResult<List<WareHouseBean>>>(){}) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // super.onBefore runs first, and then the presenter shows its loading state.
                mIPresenter.showLoading();
            }

            @Override
            public void onSuccess(List<WareHouseBean> data,int id) {
                mIPresenter.onSucceed(data);
            }
            @Override
            public void onFailed(String msg,int id) {
                mIPresenter.onFailed(msg,mCode);
            }

        });

    }
}
