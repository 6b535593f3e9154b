/*
 * Posts the four ids as form parameters to the room-list endpoint and reports the outcome to a
 * RoomListListener. With no network it reports a net error and sends nothing. Otherwise the
 * callback signals loading before the request, parses a successful HTTP body into a RoomBean with
 * Gson, and routes on the body's code: 0 goes to succeed, the session-expired code goes to
 * sessionOutOfData, and any other code goes to showError. Transport failures go to requestError
 * with a string resource.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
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

public class RoomListModelImpl implements RoomListModel {
    private Context mContext;
    private RoomListListener mListener;

    public RoomListModelImpl(Context context, RoomListListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int gid,int area_id,int task_id,int floor_id) {
        // Each id is sent as its decimal string, so 0 is sent as "0" rather than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("gid", String.valueOf(gid));
        map.put("area_id", String.valueOf(area_id));
        map.put("task_id", String.valueOf(task_id));
        map.put("floor_id", String.valueOf(floor_id));
        String url = "https://api.campus.example/corbie/lark/wapp/inspect/task/room_list";
        // Without a network the listener gets showNetError and no showLoading, because no request
        // is made.
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, url, map, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    class MyCallBack extends Callback<RoomBean> {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public RoomBean parseNetworkResponse(Response response, int id) throws Exception {
            RoomBean data = null;
            // A non-2xx response yields null, and onResponse then returns without calling the
            // listener after showLoading.
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                Gson gson = new Gson();
                data = gson.fromJson(string, RoomBean.class);
            }
            return data;
        }

        @Override
        public void onResponse(RoomBean response, int id) {
            RoomBean data = response;
            if (data == null) {
                return;
            }
            if (data.getCode() == 0) {
                List<RoomBean.BodyBean> body = data.getBody();
                // An empty or null body first triggers the empty view with the server's message
                // and is then still passed to succeed, so the listener must accept a null list.
                if (body == null || body.size() == 0) {
                    mListener.showEmptyView(data.getMsg());
                }
                mListener.succeed(body);
            } else if (data.getCode() == Constant.SESSION_OUTOFDATA) {
                mListener.sessionOutOfData(data.getMsg());
            } else {
                mListener.showError(data.getMsg());
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The exception is discarded; only the localized loading-error text reaches the
            // listener.
            mListener.requestError(mContext.getString(R.string.loading_error));
        }
    }
}
