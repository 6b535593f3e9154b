/*
 * Performs the network calls for the direct-entry screen and hands each outcome to the presenter
 * stored by BaseModel. getWarehouseData posts a gid to a URL supplied by the caller and reports
 * the parsed WarehouseListMainBean. commitDirectWareHoursingInfo builds the same multipart entry
 * request as CommitWareHourseInfoModelImpl and reports the response string. Neither method returns
 * data; results arrive only through presenter callbacks.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseModel;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.DirectWareHoursingPresenter;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectWareHoursingModel extends BaseModel<DirectWareHoursingPresenter>{
    private Context mContext;

    /**
     * The presenter goes to BaseModel, and the callbacks below use its mIPresenter field; the
     * context is kept for the WebSev calls.
     */
    public DirectWareHoursingModel(Context context,DirectWareHoursingPresenter presenter) {
        super(presenter);
        this.mContext = context;
    }

    /**
     * Only gid is posted. The URL comes from the caller, so this can serve any endpoint that
     * expects that single parameter.
     */
    public void getWarehouseData(String url,int gid){
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<WarehouseListMainBean>(new TypeToken<HttpResult<WarehouseListMainBean>>() {
        }) {
            // Only delegates to super, so no loading state is shown for this lookup, unlike the
            // commit request.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }



            @Override
            public void onFailed(String msg, int id) {
                // Passes the callback's request id along with the message.
                mIPresenter.onFailed(msg,id);
            }

            @Override
            public void onSuccess(WarehouseListMainBean bean, int id) {
                mIPresenter.onGetWarehouseSucceed(bean);
            }
        });

    }

    /**
     * type is fixed to Constant.DIRECT_WAREHOURSING and purchase_no is not sent. A null
     * materiel_list or file throws before any request starts.
     */
    public void commitDirectWareHoursingInfo(int gid, int type, String purchase_no, int warehouse_id, int supplier_id,
                                             int purchase_uid, String phone, String remark, List<MaterielListBean> materiel_list, File file){
        String url = "https://api.canteen.example/corbie/swan/app/warehouse/entry/add";
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(Constant.DIRECT_WAREHOURSING));
        map.put("warehouse_id", String.valueOf(warehouse_id));
        map.put("supplier_id", String.valueOf(supplier_id));
        map.put("purchase_uid", String.valueOf(purchase_uid));
        map.put("gid", String.valueOf(gid));
        map.put("phone",phone);
        // Skipped for null or empty remarks, so no blank remark field is posted.
        if(!TextUtils.isEmpty(remark)){
            map.put("remark",remark);
        }
        // Builds one JSON object per item with id, production_date, entry_price and entry_num,
        // sent as a single string field; an empty list gives "[]".
        JSONArray jsonArray=new JSONArray();
        try{
            for(MaterielListBean materielListBean:materiel_list){
                JSONObject object=new JSONObject();
                object.put("id",materielListBean.getId());
                object.put("production_date",materielListBean.getProduction_date());
                object.put("entry_price",materielListBean.getEntry_price());
                object.put("entry_num",materielListBean.getEntry_num());
                jsonArray.put(object);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        map.put("materiel_list",jsonArray.toString());
        // Single-entry map keyed by the file's absolute path, uploaded under the form name "file".
        Map<String, File> signMap = new HashMap<>();
        signMap.put(file.getAbsolutePath(), file);
        WebSev.uploadFiles(mContext, url, map, "file", signMap, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>(){
        }){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mIPresenter.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Unlike getWarehouseData, passes getCode() rather than the request id as the
                // second argument.
                mIPresenter.onFailed(msg,getCode());
            }

            @Override
            public void onSuccess(String bean, int id) {
                mIPresenter.onCommitSucceed(bean);
            }

        });
    }
}
