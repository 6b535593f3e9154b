/*
 * Builds form-encoded POST requests for the grading screen and routes server replies to one
 * CanteenGradeListener. getData posts the three ids to the detail endpoint, and MyCallBack turns
 * the reply into a CanteenGradeBean. uploadData serialises the result list into one JSON array
 * under the result key, and MyUpload reports the save outcome. Both methods check connectivity
 * first and call showNetError instead of sending when offline. The listener given to the
 * constructor is the only receiver of these outcomes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * model层
 */

public class CanteenGradeModelImpl implements CanteenGradeModel {
    private Context mContext;
    /**
     * Usually the presenter itself, which relays each callback to the view.
     */
    private CanteenGradeModel.CanteenGradeListener mListener;

    public CanteenGradeModelImpl(Context mContext, CanteenGradeModel.CanteenGradeListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }
    /**
     * model 层异步获取数据
     *
     * @param gid
     * @param task_id
     * @param object_id
     */
    @Override
    public void getData(int gid, int task_id, int object_id) {
        // The ids go out as strings because the request parameters form a String-to-String map.
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("object_id", String.valueOf(object_id));
        String url = "https://api.example/corbie/swan/app/inspect/task/object_detail";
        // When offline no request is made and showLoading is never called, so the listener sees
        // only showNetError.
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyCallBack());
        }else {
            mListener.showNetError("");
        }
    }

    @Override
    public void uploadData(int gid, int task_id, int object_id, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("object_id", String.valueOf(object_id));
        // Each result becomes one object with id, score, is_clear_img and desc, plus options_ids
        // when present.
        JSONArray jsonArray = new JSONArray();
        try {
            for(CanteenGradeBean.BodyBean.ResultListBean resultListBean : listBeen){
                JSONObject object = new JSONObject();
                object.put("id", resultListBean.getId());
                object.put("score", resultListBean.getScore());
                object.put("is_clear_img", resultListBean.getIs_clear_img());
                // A null or empty desc is sent as "" so the key is always present, e.g. id 7,
                // score 5, no remark gives desc "".
                object.put("desc", TextUtils.isEmpty(resultListBean.getDesc()) ? "" : resultListBean.getDesc());
                LogUtil.d("getSelected_ids=="+resultListBean.getOptions_ids());
                // options_ids is left out entirely when null or empty rather than sent blank.
                if (!TextUtils.isEmpty(resultListBean.getOptions_ids())){
                    object.put("options_ids", resultListBean.getOptions_ids());
                }
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole array travels as one string field, not as separate form parameters.
        params.put("result", jsonArray.toString());
        String url = "https://api.example/corbie/swan/app/inspect/result/save";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyUpload());
        }else {
            mListener.showNetError("");
        }
    }

    /**
     * parseNetworkResponse only parses the bean. Results go to the listener from onResponse,
     * on the main thread.
     */
    class MyCallBack extends Callback<CanteenGradeBean>{

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Loading is shown before the request goes out; only the fetch path does this.
            mListener.showLoading();
        }

        @Override
        public CanteenGradeBean parseNetworkResponse(Response response, int id) throws Exception {
            CanteenGradeBean bean = null;
            // A non-successful reply yields a null bean, which onResponse drops without notifying
            // the listener.
            if (response.isSuccessful()) {
                String result = response.body().string();
                LogUtil.e(result);
                Gson gson = new Gson();
                bean = gson.fromJson(result, CanteenGradeBean.class);
            }

            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.d("onError"+e.getMessage());
            // The view gets a fixed text from resources; the exception message is only logged.
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(CanteenGradeBean response, int id) {
            // A null bean ends here, so the listener is not told anything for this reply.
            if (response == null) {
                return;
            }
            // Code 0 means success, and an expired login session is reported as such. Any other
            // code shows the server msg.
            if (response.getCode() == 0) {// 成功
                CanteenGradeBean.BodyBean body = response.getBody();
                if (body == null) {
                    mListener.showEmptyView(response.getMsg());
                }
                mListener.success(body);
            }else if (response.getCode() == Constant.SESSION_OUTOFDATA){
                mListener.sessionOutOfData("");
            }else {
                mListener.showError(response.getMsg());
            }
        }
    }

    /**
     * The upload outcome is decided inside parseNetworkResponse, so the listener is called there
     * and onResponse is left empty.
     */
    class MyUpload extends Callback<Bean> {

        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            Bean bean = null;
            if (response.isSuccessful()) {
                String result = response.body().string();
                LogUtil.e(result);
                Gson gson = new Gson();
                bean = gson.fromJson(result, Bean.class);
                // Code 0 means saved; any other code passes the server's msg to uploadFail.
                if (bean.getCode() == 0){
                    mListener.uploadSucceed();
                }else {
                    mListener.uploadFail(bean.getMsg());
                }

            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A transport failure reports a fixed message rather than the exception text.
            mListener.uploadFail("上传失败");
        }

        @Override
        public void onResponse(Bean response, int id) {

        }
    }
}
