/*
 * Sends the grading screen's requests over HTTP and turns the replies into GradeListener
 * callbacks. getData posts the object's identifiers to a detail endpoint, and MyCallBack parses
 * the JSON reply into a ChooseGradeBean. uploadGrade builds form fields plus a JSON target_list
 * and posts them, with or without an image part; MyUpload parses the reply into a Bean. When the
 * network is unavailable, both methods report showNetError and send nothing. The constructor's
 * context and listener are used by every callback, so the listener must stay usable until replies
 * arrive.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeModelImpl implements GradeModel {
    private Context mContext;
    private GradeListener mListener;
    public GradeModelImpl(Context context, GradeListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void getData(int gid, int evaluate_type, int task_id, int object_type, int object_id) {
        // Every parameter is sent as a string form field, and WebSev posts the map to the fixed
        // detail URL.
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        map.put("evaluate_type", String.valueOf(evaluate_type));
        map.put("task_id", String.valueOf(task_id));
        map.put("object_type", String.valueOf(object_type));
        map.put("object_id", String.valueOf(object_id));
        String url = "https://api.example/corbie/lark/wapp/inspect/result/object_detail";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, map, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    @Override
    public void uploadGrade(int gid, int is_complete, int is_cover, int project_id, int area_id, int task_id, int evaluate_type, int object_type, int object_id, String desc, List<MyTargetBean> targetList, String fileName, File file) {
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        map.put("project_id", String.valueOf(project_id));
        map.put("area_id", String.valueOf(area_id));
        map.put("task_id", String.valueOf(task_id));
        map.put("evaluate_type", String.valueOf(evaluate_type));
        map.put("object_type", String.valueOf(object_type));
        map.put("object_id", String.valueOf(object_id));
        map.put("desc",desc);
        // is_cover is sent only when is_complete is 1, the same case that selects the update URL
        // below; otherwise the field is left out.
        if (is_complete == 1) {
            map.put("is_cover", String.valueOf(is_cover));
        }
        // Each target becomes an object with id and score plus one more field. With MATE_FLAG it
        // gets desc, with an empty string in place of an empty description. Otherwise it gets
        // selected_ids, but only when that is non-empty. targetList must not be null; an empty
        // list is sent as an empty array.
        JSONArray jsonArray = new JSONArray();
        try{
            for(MyTargetBean targetListBean : targetList){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", targetListBean.getId());
                jsonObject.put("score", targetListBean.getScore());
                if (evaluate_type == Constant.MATE_FLAG ){
                    jsonObject.put("desc",TextUtils.isEmpty(targetListBean.getDesc()) ? "" : targetListBean.getDesc());
                }else{
                    if (!TextUtils.isEmpty(targetListBean.getSelected_ids()))
                    jsonObject.put("selected_ids",targetListBean.getSelected_ids());
                }
                jsonArray.put(jsonObject);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        map.put("target_list", jsonArray.toString());
        String url;
        // Only is_complete == 1 goes to the update endpoint; any other value, such as 0, goes to
        // the add endpoint.
        if (is_complete == 1){
            url = "https://api.example/corbie/lark/wapp/inspect/result/update";
        }else {
            url = "https://api.example/corbie/lark/wapp/inspect/result/add";
        }
        if (Utils.isNetworkAvailable(mContext)) {
            // Without a file this is a plain form post; with one, the image travels in a part
            // named img under fileName, alongside the same fields.
            if (file == null){
                WebSev.postRequest(mContext, url, map, new MyUpload());
            }else {
                WebSev.postRequestWithFile(mContext, url,map, "img",fileName, file,new MyUpload());
            }
        } else {
            mListener.showNetError("");
        }
    }
    /**
     * The response is parsed in parseNetworkResponse, and the listener is called from onResponse.
     */
    class MyCallBack extends Callback<ChooseGradeBean>{
        /**
         * Reports showLoading before the request is sent so the view can show progress.
         */
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public ChooseGradeBean parseNetworkResponse(Response response, int id) throws Exception {
            // A non-2xx HTTP reply yields null, and onResponse then returns without calling the
            // listener. A 2xx body is logged and mapped onto ChooseGradeBean with Gson.
            ChooseGradeBean bean = null;
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                bean = new Gson().fromJson(string, ChooseGradeBean.class);
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport or parsing failures are logged, and the listener gets a localized
            // loading-error text rather than the exception message.
            LogUtil.e(e.getMessage());
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(ChooseGradeBean response, int id) {
            if (response == null) {
                return;
            }
            // Code 0 means the server accepted the request; any other code passes the server's msg
            // to showError.
            if (response.getCode() == 0){
                ChooseGradeBean.BodyBean body = response.getBody();
                if (body == null){
                    mListener.showEmptyView(response.getMsg());
                }
                mListener.chooseSucceed(body);
            }else {
                mListener.showError(response.getMsg());
            }
        }
    }
    /**
     * Handles replies to both the add and update posts; unlike MyCallBack, it sends no loading
     * callback before the request.
     */
    class MyUpload extends Callback<Bean>{
        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            // Parses the same way as MyCallBack but into a Bean, so a non-2xx reply again ends
            // silently in onResponse.
            Bean bean = null;
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                bean = new Gson().fromJson(string, Bean.class);
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any transport failure reports a fixed "upload failed" message instead of the
            // exception detail.
            mListener.uploadFail("上传失败");
        }

        @Override
        public void onResponse(Bean response, int id) {
            if (response == null) {
                return;
            }
            // Only code 0 counts as success; any other code forwards the server's msg to
            // uploadFail.
            if (response.getCode() == 0){
                mListener.uploadSucceed();
            }else {
                mListener.uploadFail(response.getMsg());
            }
        }
    }
}
