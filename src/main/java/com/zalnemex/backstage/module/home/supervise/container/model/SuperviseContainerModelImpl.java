/*
 * Fetches the filter configuration with a POST through WebSev, sending gid as a string parameter.
 * It passes the outcome to the SuperviseListener given at construction. The callback is typed with
 * a Gson TypeToken, so the HttpResult envelope is parsed into a SuperviseFilterBean. The listener
 * hears showLoading when the request starts, then onSortListSucceed or onSortListFailed.
 */
package com.zalnemex.backstage.module.home.supervise.container.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.model.RepairModelImplNew;
import com.zalnemex.backstage.module.home.supervise.container.bean.SuperviseFilterBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SuperviseContainerModelImpl implements SuperviseContainerModel {
    private static final String TAG = RepairModelImplNew.class.getSimpleName();

    private Context mContext;
    private SuperviseListener mContainerListener;

    public SuperviseContainerModelImpl(Context context, SuperviseListener containerListener) {
        mContext = context;
        mContainerListener = containerListener;
    }

    @Override
    public void getSortList(int gid) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // The empty braces make an anonymous TypeToken subclass, which is how Gson keeps the
        // generic type HttpResult<SuperviseFilterBean> at runtime.
        WebSev.postRequest(mContext, "https://api.campus.example/corbie/sparrow/mapp/voice/get_conf", params, new HttpJsonCallback<SuperviseFilterBean>(new TypeToken<HttpResult<SuperviseFilterBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mContainerListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // mCode is inherited from HttpJsonCallback and is passed as the error code; the
                // request id argument is not passed on.
                mContainerListener.onSortListFailed(msg, mCode);
            }

            @Override
            public void onSuccess(SuperviseFilterBean bean, int id) {
                mContainerListener.onSortListSucceed(bean);
            }
        });
    }
}
