/*
 * Builds warehouse-entry requests and uploads them as multipart posts through WebSev.uploadFiles,
 * reporting to the ResultListener given at construction. The two submit methods with bodies share
 * one shape: scalar fields become string form values, the materiel list is serialized into one
 * JSON array string, and the single file is attached under the form name "file". onBefore signals
 * loading, and the outcome goes to the listener's success method or to one of its error methods.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.GoodsDetailInfoBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitWareHourseInfoModelImpl implements CommitWareHourseinfoModel {
    private Context mContext;
    /**
     * Raw-typed ResultListener, so success receives the String payload without a generic check; it
     * also receives the showLoading and error calls.
     */
    private ResultListener mListener;
    private GoodsDetailInfoBean goodsDetailInfoBean;

    public CommitWareHourseInfoModelImpl(Context mContext, ResultListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void commitDirectDeliverWareHourseInfo(int campus_id, Map map) {
    }

    /**
     * Sends type as Constant.DIRECT_WAREHOURSING whatever the type argument is, and sends no
     * purchase_no. materiel_list and file must be non-null, because the loop and getAbsolutePath
     * dereference them.
     */
    @Override
    public void commitDirectWareHoursingInfo(int gid, int type, String purchase_no, int warehouse_id, int supplier_id,
                                             int purchase_uid, String phone, String remark, List<MaterielListBean> materiel_list, File file) {
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/entry/add";
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(Constant.DIRECT_WAREHOURSING));
        map.put("warehouse_id", String.valueOf(warehouse_id));
        map.put("supplier_id", String.valueOf(supplier_id));
        map.put("purchase_uid", String.valueOf(purchase_uid));
        map.put("gid", String.valueOf(gid));
        map.put("phone", phone);
        // TextUtils.isEmpty treats null and "" alike, so remark is left out entirely in both cases
        // rather than sent blank.
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        // Each MaterielListBean becomes an object with id, production_date, entry_price and
        // entry_num. For example, two items yield a string like [{...},{...}], and an empty list
        // sends "[]".
        JSONArray jsonArray = new JSONArray();
        try {
            for (MaterielListBean materielListBean : materiel_list) {
                JSONObject object = new JSONObject();
                object.put("id", materielListBean.getId());
                object.put("production_date", materielListBean.getProduction_date());
                object.put("entry_price", materielListBean.getEntry_price());
                object.put("entry_num", materielListBean.getEntry_num());
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("materiel_list", jsonArray.toString());
        // Keyed by the absolute path, so the map holds exactly one entry, for the given file.
        Map<String, File> signMap = new HashMap<>();
        signMap.put(file.getAbsolutePath(), file);
        // The anonymous TypeToken subclass keeps the generic HttpResult<String> type at runtime so
        // Gson can parse the response.
        WebSev.uploadFiles(mContext, url, map, "file", signMap, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // super.onBefore runs first to keep the base callback behavior; the listener is
                // then told to show loading.
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Direct-entry failures go to showError, while the purchase path below uses
                // showNetError.
                mListener.showError(msg);
            }

            @Override
            public void onSuccess(String bean, int id) {
                mListener.success(bean);
            }

        });
    }

    /**
     * Builds the same request as the direct variant, except that type comes from the argument and
     * purchase_no is sent as given.
     */
    @Override
    public void commitBuyWareHoursingInfo(int gid, int type, String purchase_no, int warehouse_id, int supplier_id,
                                          int purchase_uid, String phone, String remark, List<MaterielListBean> materiel_list, File file) {
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/entry/add";
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("warehouse_id", String.valueOf(warehouse_id));
        map.put("supplier_id", String.valueOf(supplier_id));
        map.put("purchase_uid", String.valueOf(purchase_uid));
        // purchase_no is put even when it is null or empty, unlike remark.
        map.put("purchase_no", purchase_no);
        map.put("phone", phone);
        map.put("gid", String.valueOf(gid));
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (MaterielListBean materielListBean : materiel_list) {
                JSONObject object = new JSONObject();
                object.put("id", materielListBean.getId());
                object.put("production_date", materielListBean.getProduction_date());
                object.put("entry_price", materielListBean.getEntry_price());
                object.put("entry_num", materielListBean.getEntry_num());
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("materiel_list", jsonArray.toString());
        Map<String, File> signMap = new HashMap<>();
        signMap.put(file.getAbsolutePath(), file);
        WebSev.uploadFiles(mContext, url, map, "file", signMap, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Purchase failures are routed to showNetError.
                mListener.showNetError(msg);
            }

            @Override
            public void onSuccess(String bean, int id) {
                // Logs a fixed message before handing the response string to the listener.
                LogUtil.e("=========采购入库成功");
                mListener.success(bean);
            }

        });
    }

    @Override
    public void commitBuyDeliverWareHourseInfo(int campus_id, Map map) {

    }
}
