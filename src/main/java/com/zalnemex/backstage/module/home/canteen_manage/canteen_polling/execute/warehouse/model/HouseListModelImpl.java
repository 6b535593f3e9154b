/*
 * Fetches a task's house list and uploads images over HTTP, reporting every result to the
 * WareHouseListener given at construction. getData posts gid and task_id, and MyCallBack parses
 * the reply and picks succeed, empty, session-expired or error. uploadImg adds the object and
 * target ids, compresses the file through ImgCompressUtils, then posts the compressed file, and
 * MyUpload reports success or failure. Both paths check the network before posting and report a
 * network error instead of sending. Listener calls are made from the parse step, and both
 * onResponse methods do nothing.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.ImgCompressUtils;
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

public class HouseListModelImpl implements HouseListModel {
    private WareHouseListener mListener;
    private Context mContext;
    /**
     * Holds the most recent compressed file and is set when compression finishes.
     */
    private File compressFiles;

    public HouseListModelImpl(Context context, WareHouseListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    @Override
    public void getData(int gid,int type) {
        String url = "https://api.campus-service.example/corbie/swan/app/inspect/task/object/house_list";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        // The type argument is sent under the task_id key.
        params.put("task_id", String.valueOf(type));
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, params, new MyCallBack());
        } else
            mListener.showNetError("");
    }

    @Override
    public void uploadImg(int gid, int taskId, int objectId, int targetId, String name, String fileName, File file) {
        String url = "https://api.campus-service.example/corbie/swan/app/inspect/result/upload_img";
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(taskId));
        params.put("object_id", String.valueOf(objectId));
        params.put("target_id", String.valueOf(targetId));
        // file must be non-null, because its length and path are read here.
        LogUtil.d("原始图片大小file==" + file.length());
        ImgCompress(url, params, name, fileName, file.getAbsolutePath());
    }
    /**
     * 压缩图片
     */
    private void ImgCompress(final String url, final Map<String, String> params, final String name, final String fileName, String filePath) {
        // The upload starts only in compressFinish. A compression error is reported through
        // uploadImgFail, and no request is made.
        ImgCompressUtils.getInstance().compress(mContext, 300, filePath, new ImgCompressUtils.CompressFinishCallBack<File>() {
            @Override
            public void compressStart(String msg) {
                LogUtil.d(msg);
            }

            @Override
            public void compressFinish(File file) {
                compressFiles = file;
                LogUtil.d("压缩完毕图片大小==" + file.length());
                // The network is checked after compression, so a connection lost while compressing
                // ends in uploadNetError rather than a failed request.
                if (Utils.isNetworkAvailable(mContext)) {
                    WebSev.postRequestWithFile(mContext, url, params, name, fileName, file, new MyUpload());
                } else
                    mListener.uploadNetError();
            }

            @Override
            public void compressError(String msg) {
                LogUtil.d(msg);
                mListener.uploadImgFail(msg);
            }
        });
    }


    class MyCallBack extends Callback<HouseListBean> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Loading is shown only once the request is about to go out.
            mListener.showLoading();
        }

        @Override
        public HouseListBean parseNetworkResponse(Response response, int id) throws Exception {
            HouseListBean bean = null;
            // Only a 2xx reply is read and dispatched; any other reply returns null from here, and
            // transport failures go to onError.
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                bean = new Gson().fromJson(json, HouseListBean.class);
                // Code 0 means success. A null or empty body shows the empty view; only a list
                // with rows goes to succeed.
                if (bean.getCode() == 0) {
                    List<HouseListBean.BodyBean> listBean = bean.getBody();
                    if (listBean == null || listBean.size() == 0) {
                        mListener.showEmptyView("");
                    } else {
                        mListener.succeed(listBean);
                    }
                } else if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
                    mListener.sessionOutOfData("");
                } else
                    mListener.showError(bean.getMsg());
            }

            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Every transport failure shows the same loading_fail string, whatever the exception.
            mListener.requestError( mContext.getString(R.string.loading_fail));
        }

        /**
         * Left empty because parseNetworkResponse has already told the listener.
         */
        @Override
        public void onResponse(HouseListBean response, int id) {

        }
    }

    /**
     * 压缩上传
     */
    private class MyUpload extends Callback<Bean> {

        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            Bean bean = null;
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                bean = new Gson().fromJson(json, Bean.class);
                // Code 0 means the upload succeeded; any other code passes the server message to
                // uploadImgFail.
                if (bean.getCode() == 0) {
                    mListener.uploadImgSucceed();
                } else {

                    mListener.uploadImgFail(bean.getMsg());
                }
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.d("onError==" + e.getMessage());
            // Constant.ishasNet decides the outcome: when the flag is false the listener gets
            // uploadNetError, otherwise a generic 上传失败 failure.
            if (!Constant.ishasNet) {
                mListener.uploadNetError();
            } else
                mListener.uploadImgFail("上传失败");
        }

        @Override
        public void onResponse(Bean response, int id) {

        }
    }
}
