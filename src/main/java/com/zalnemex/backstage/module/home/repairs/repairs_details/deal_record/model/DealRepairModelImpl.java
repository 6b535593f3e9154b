/*
 * Fetches, for the deal-record screen, the users an order can be passed to and the reason lists.
 * Each request posts an empty form to an endpoint chosen by role and screen type. Each kind of
 * request has its own callback class, which reads the body, parses it with Gson and calls the
 * DealRepairListener given to the constructor from inside parseNetworkResponse. onResponse is left
 * empty in every callback, so the listener receives only what parsing produces. Network failures
 * reach the listener through onError, carrying the request_net_error string from mContext's
 * resources.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DealRepairModelImpl implements DealRepairModel {
    /**
     * The single listener that every callback below reports to; it must be set before any request
     * is made.
     */
    private DealRepairListener mListener;
    private Context mContext;
    public DealRepairModelImpl(Context context, DealRepairListener mListener) {
        this.mContext= context;
        this.mListener = mListener;
    }
    /**
     * position corresponds to ViewType in the interface. For example, a non-admin call with
     * REPAIRMAN_STREET_NUM takes the batch-transfer user list endpoint. An admin call with
     * REPAIRMAN_ORDER_NUM takes the admin get_orgs endpoint, not get_fettler.
     */
    @Override
    public void getRepairUserList(int role, int position) {
        //根据角色选择方法
        Map<String,String> maps = new HashMap<>();
        String url = "";
        // The admin role uses the mapp endpoints and other roles use the wapp ones. Within each
        // role, position picks the endpoint. REPAIR_COLLEAGUE and REPAIRMAN_ORDER_NUM share the
        // same wapp get_fettler URL.
        if (role == Constant.ADMIN){
            //get_orgs 下一级全部
            //get_fettler 固定下一级
            if (position==Constant.REPAIRMAN_ORDER_NUM){
                url="https://api.campus.example/corbie/cuckoo/mapp/order/get_orgs";
            }else if (position==Constant.STREET_MATE_FORWARD) {//分配人页面
                url="https://api.campus.example/corbie/mapp/config/snap/org_list" ;
            }else if (position==Constant.ADMIN_STREET_MATE_ORDER_AGAIN_ASSIGN) {//商家转单处理
                url="https://api.campus.example/corbie/cuckoo/mapp/order/get_fettler";
            }
        }else if (position==Constant.REPAIR_COLLEAGUE) {//转单人页面get_fettler 固定下一级
            url="https://api.campus.example/corbie/cuckoo/wapp/order/get_fettler";
        }else if (position==Constant.REPAIRMAN_ORDER_NUM){//维修员处理
            url="https://api.campus.example/corbie/cuckoo/wapp/order/get_fettler";
        }else if (position == Constant.REPAIRMAN_STREET_NUM){//批量转单
            url = "https://api.campus.example/corbie/wapp/config/snap/user_list";
        }
        // maps stays empty, so only the URL distinguishes these requests. MyDealRepairBack handles
        // every response.
        WebSev.postRequest(mContext, url, maps, new MyDealRepairBack());
    }

    /**
     * Role 1 and all other roles differ in both endpoint and response shape. Role 1 parses a
     * KeyWordBean and reports through onSucceedKey; other roles parse a KeyWord and report through
     * key.
     */
    @Override
    public void getKeyWord(int role) {
        Map<String,String> maps = new HashMap<>();
        String url;
        if (role==1){
            url="https://api.campus.example/corbie/mapp/config/repair/setting_list";
        }else {
            url="https://api.campus.example/corbie/mapp/config/snap/setting/reason_list";
        }
        // This repeats the role test above, so each URL stays paired with the callback that can
        // parse its response shape. Changing one branch without the other would parse the wrong
        // type.
        if (role==1){
            WebSev.postRequest(mContext, url, maps, new MyKeyWordBack());
        }else {
            WebSev.postRequest(mContext, url, maps, new MyKeyWord());
        }

    }

    /**
     * Handles the role-1 reason list. When the HTTP call succeeds with code 0 and a non-null body,
     * a non-empty DelReasonList goes to onSucceedKey and an empty one goes to onErrorKey with the
     * server msg. A nonzero code, a null body or an unsuccessful HTTP status calls no listener
     * method.
     */
    class MyKeyWordBack extends Callback<KeyWordBean>{

        @Override
        public KeyWordBean parseNetworkResponse(Response response, int id) throws Exception {
            // Logs the response line before the body is consumed. An OkHttp body can be read only
            // once, so json below is the only copy.
            LogUtil.d(response.toString());
            if(response.isSuccessful()){
                String json = response.body().string();
                LogUtil.e("KeyWordBean=="+json);
                Gson gson = new Gson();
                KeyWordBean bean = gson.fromJson(json, KeyWordBean.class);
                if(bean.getCode() == 0){
                    KeyWordBean.BodyBean keyWordBody = bean.getBody();
                    if(keyWordBody != null) {
                        List<KeyWordBean.BodyBean.DelReasonListBean> mKeyWordList = keyWordBody.getDelReasonList();
                        if (mKeyWordList.size() != 0) {
                            mListener.onSucceedKey(mKeyWordList);
                        } else {
                            mListener.onErrorKey(bean.getMsg());
                        }
                    }
                }
                // The parsed bean is returned whatever its code, but onResponse ignores it.
                return bean;
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.onErrorKey(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(KeyWordBean response, int id) {

        }
    }

    /**
     * Handles the reason list for roles other than 1. Code 0 with a non-null body goes to key,
     * even when the list is empty. Code 0 with a null body goes to onErrorKey with the server msg.
     * A nonzero code calls nothing.
     */
    class MyKeyWord extends Callback<KeyWord>{

        @Override
        public KeyWord parseNetworkResponse(Response response, int id) throws Exception {
            if(response.isSuccessful()){
                String json = response.body().string();
                Gson gson = new Gson();
                KeyWord bean = gson.fromJson(json, KeyWord.class);
                if(bean.getCode() == 0){
                    List<KeyWord.BodyBean> body = bean.getBody();
                    if(body != null){
                        mListener.key(body);
                    }else{
                        mListener.onErrorKey(bean.getMsg());
                    }
                }
                return bean;
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.onErrorKey(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(KeyWord response, int id) {

        }
    }

    /**
     * Handles every repair-user list request. Code 0 with a non-null body goes to
     * onRepairUserSucceed, and a nonzero code goes to onRepairUserError with the server msg. Code
     * 0 with a null body calls no listener method.
     */
    class MyDealRepairBack extends Callback<RepairUserBean> {

        @Override
        public RepairUserBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read and logged before the HTTP status is checked, so unsuccessful
            // responses are logged too. It cannot be read again afterwards.
            String json = response.body().string();
            LogUtil.e(json);
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                RepairUserBean bean = gson.fromJson(json, RepairUserBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getBody() != null) {
                        List<RepairUserBean.BodyBean> bodyBeanList = bean.getBody();
                        mListener.onRepairUserSucceed(bodyBeanList);
                    }

                }else{
                    mListener.onRepairUserError(bean.getMsg());
                }
                return bean;
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport failures replace any server message with the fixed request_net_error
            // resource string.
            mListener.onRepairUserError(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(RepairUserBean response, int id) {

        }
    }



}
