/*
 * Fetches floor or room inspection lists and uploads compressed inspection photos over HTTP,
 * turning server replies into calls on the listener given at construction. getData picks an
 * endpoint from the flag, checks connectivity, and posts the form parameters with MyCallBack.
 * upDateImg first compresses the image file, and only the compression callback starts the
 * multipart post handled by MyUploadCallBack. Both callbacks parse the JSON themselves in
 * parseNetworkResponse and report results there, so their onResponse bodies stay empty.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;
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

public class FloorListModelImpl implements FloorListModel {
    private Context mContext;
    private FloorListListener mListener;
    /**
     * Holds the most recent compressed file, set in compressFinish.
     */
    private File compressFiles;

    public FloorListModelImpl(Context context, FloorListListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Maps polling_flag to the floor or room list endpoint; with no network the request is not
     * sent and the listener gets showNetError instead.
     */
    @Override
    public void getData(int polling_flag, int gid, int area_id, int task_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", String.valueOf(gid));
        params.put("area_id", String.valueOf(area_id));
        params.put("task_id", String.valueOf(task_id));
        String url = "";
        switch (polling_flag) {
            case Constant.POLLING_FLOOR_FLAG:
                url = "https://api.service.example/corbie/lark/wapp/inspect/task/floor/list_for_floor";
                break;
            case Constant.POLLING_ROOM_FLAG:
                url = "https://api.service.example/corbie/lark/wapp/inspect/task/floor/list_for_room";
                break;
            default:
                break;
        }
        if (Utils.isNetworkAvailable(mContext)){
            WebSev.postRequest(mContext, url, params, new MyCallBack());
        }else {
            mListener.showNetError("");
        }

    }
    /**
     * The photo is sent with gid, task_id, object_type and object_id as form fields; name and
     * fileName go on to the multipart upload unchanged, and file must not be null because its
     * absolute path is read here.
     */
    @Override
    public void upDateImg(int gid, int task_id, int object_type, int object_id, String name, String fileName, File file) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", String.valueOf(gid));
        params.put("task_id", String.valueOf(task_id));
        params.put("object_type", String.valueOf(object_type));
        params.put("object_id", String.valueOf(object_id));
        String url = "https://api.service.example/corbie/lark/wapp/inspect/result/upload_img";
        ImgCompress(url, params, name, fileName, file.getAbsolutePath());
    }
    /**
     * 压缩图片后上传
     */
    private void ImgCompress(final String url, final Map<String, String> params, final String name, final String fileName, String filePath) {
        // The network check sits inside compressFinish, so connectivity is tested after
        // compression rather than before it; a compression failure goes straight to uploadFailed
        // with the compressor's message.
        ImgCompressUtils.getInstance().compress(mContext, 300, filePath, new ImgCompressUtils.CompressFinishCallBack<File>() {
            @Override
            public void compressStart(String msg) {
                LogUtil.d(msg);
            }

            @Override
            public void compressFinish(File file) {
                compressFiles = file;
                LogUtil.d("压缩完毕图片大小==" + file.length());
                if (Utils.isNetworkAvailable(mContext)){
                    WebSev.postRequestWithFile(mContext, url, params, name, fileName, file, new MyUploadCallBack());
                }else {
                    mListener.upLoadNetError();
                }
            }

            @Override
            public void compressError(String msg) {
                LogUtil.d(msg);
                mListener.uploadFailed(msg);
            }
        });
    }
    /**
     * Handles the list request: onBefore drives the loading state, transport errors become
     * requestError with the loading_error string, and parseNetworkResponse does the rest.
     */
    class MyCallBack extends Callback<FloorBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.e(e.getMessage());
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(FloorBean response, int id) {

        }

        @Override
        public FloorBean parseNetworkResponse(Response response, int id) throws Exception {
            FloorBean bean = null;
            // An unsuccessful HTTP status reports nothing to the listener and returns null.
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                bean = new Gson().fromJson(json, FloorBean.class);
                // A code of 0 means success; for an empty or null body the listener gets
                // showEmptyView and then succeed with that same list, so the view receives both
                // calls.
                if (bean.getCode() ==0) {
                    List<FloorBean.BodyBean> beanList = bean.getBody();
                    if (beanList == null || beanList.size() == 0) {
                        mListener.showEmptyView(bean.getMsg());
                    }
                    mListener.succeed(beanList);
                } else {
                    // Non-zero codes split in two: SESSION_OUTOFDATA goes to sessionOutOfData, any
                    // other code to showError with the server message.
                    if (bean.getCode() == Constant.SESSION_OUTOFDATA) {
                        mListener.sessionOutOfData(bean.getMsg());
                    } else {
                        mListener.showError(bean.getMsg());
                    }
                }
            }
            return bean;
        }
    }
    /**
     * Handles the photo upload; onBefore is forwarded as the listener's onBefore so the view can
     * react before the post starts.
     */
    private class MyUploadCallBack extends Callback<Bean> {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Transport errors are told apart by the shared Constant.ishasNet flag: without
            // network the listener gets upLoadNetError, otherwise uploadFailed with a fixed
            // failure message.
            if (!Constant.ishasNet) {
                mListener.upLoadNetError();

            } else {
                mListener.uploadFailed("上传失败");
            }
        }
        @Override
        public void onResponse(Bean response, int id) {

        }
        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.onBefore();
        }

        @Override
        public Bean parseNetworkResponse(Response response, int id) throws Exception {
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                Bean bean = new Gson().fromJson(json, Bean.class);
                // Code 0 passes the whole parsed Bean to upLoadSucceed; any other code passes the
                // server message to uploadFailed. The method then returns null, so onResponse has
                // nothing to work with.
                if (bean.getCode() == 0) {
                    mListener.upLoadSucceed(bean);
                } else {
                    mListener.uploadFailed(bean.getMsg());
                }
            }
            return null;
        }
    }
}
