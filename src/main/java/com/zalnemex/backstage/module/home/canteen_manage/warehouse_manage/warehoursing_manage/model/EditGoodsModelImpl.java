/*
 * Posts materiel queries through WebSev and forwards the parsed results to the EditGoodsListener
 * given at construction. getGoodsInfo sends a code-based lookup and reports one MaterielListBean
 * through scanResult. getGoodsTypes requests the grouped list and reports it through success. Both
 * send stock_count only when it is 0 or 1.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class EditGoodsModelImpl implements EditGoodsModel {
    private Context mContext;
    private EditGoodsListener mListener;

    public EditGoodsModelImpl(Context mContext, EditGoodsListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void getGoodsList(int campus_id, int typeId, int pNum, int pSize) {

    }

    @Override
    public void getGoodsInfo(int gid, int stock_count, String num, String wareHourse_id, int is_transform) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // The num argument is sent as bar_code, and wareHourse_id is passed through as a string
        // without conversion.
        params.put("bar_code", num);
        params.put("warehouse_id", wareHourse_id);
        // Values other than 0 or 1 leave the key out entirely. For example, stock_count = 2 or -1
        // sends no stock_count, while 0 sends "0".
        if (stock_count == 1 || stock_count == 0) {
            params.put("stock_count", String.valueOf(stock_count));
        }
        params.put("is_transform",String.valueOf(is_transform));
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/materiel/scan";

        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<MaterielBean.BodyBean.MaterielListBean>(new TypeToken<HttpResult<MaterielBean.BodyBean.MaterielListBean>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                // A failed lookup shows the empty view with the message, not the network-error
                // view used by getGoodsTypes.
                mListener.showEmptyView(msg);
            }

            @Override
            public void onSuccess(MaterielBean.BodyBean.MaterielListBean bean, int id) {
                // The parsed single item goes to scanResult, not success, keeping it apart from
                // the list delivered by success.
                mListener.scanResult(bean);
            }

            @Override
            public void onBefore(Request request, int id) {
                mListener.showLoading();
            }

        });
    }

    @Override
    public void getGoodsTypes(int gid, int house_id, String wareHourseId, int stock_count, int is_processed, int is_transform, int source, int warehouse_id_process) {
        Map<String, String> params = new HashMap<>();
        // All int arguments are turned into strings, including is_processed, source and
        // warehouse_id_process, while wareHourseId is already a string.
        params.put("house_id", String.valueOf(house_id));
        params.put("warehouse_id", wareHourseId);
        params.put("gid", String.valueOf(gid));
        params.put("is_transform", String.valueOf(is_transform));
        params.put("source", String.valueOf(source));
        params.put("is_processed", String.valueOf(is_processed));
        params.put("warehouse_id_process", String.valueOf(warehouse_id_process));
        // Same 0-or-1 rule as getGoodsInfo: any other stock_count leaves the key out.
        if (stock_count == 1 || stock_count == 0) {
            params.put("stock_count", String.valueOf(stock_count));
        }
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/materiel/list";
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<MaterielBean.BodyBean>>(new TypeToken<HttpResult<List<MaterielBean.BodyBean>>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.showNetError(msg);
            }

            @Override
            public void onSuccess(List<MaterielBean.BodyBean> bean, int id) {
                // Delivers the whole List<MaterielBean.BodyBean> as parsed from the HttpResult
                // wrapper.
                mListener.success(bean);
            }

            @Override
            public void onBefore(Request request, int id) {
                mListener.showLoading();
            }

        });
    }
}
