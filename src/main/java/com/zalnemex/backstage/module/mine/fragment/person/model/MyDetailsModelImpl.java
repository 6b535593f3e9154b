/*
 * Sends the personal-detail requests through WebSev and turns each reply into calls on the
 * listener given to the constructor. Name, sex and avatar changes are also written to the private
 * "userInfo" preferences before the listener hears of success, so code that reads those keys sees
 * the new values. The push token cancel stores nothing and only reports success or failure.
 */
package com.zalnemex.backstage.module.mine.fragment.person.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.bean.NoBodyBean;
import com.zalnemex.backstage.module.mine.fragment.person.bean.MyDetailBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 修改个人信息
 */
public class MyDetailsModelImpl implements MyDetailsModel{
    private static final String TAG = MyDetailsModelImpl.class.getSimpleName();

    /**
     * Receives every result. updateInfo and updateHeadImg do not read their listener arguments, so
     * their replies always go here.
     */
    private MyDetailsListener mMyDetailsListener;
    private Context mContext;


    public MyDetailsModelImpl(Context context, MyDetailsListener myDetailsListener) {
        mContext = context;
        mMyDetailsListener = myDetailsListener;
        // The preferences and a single editor are opened once here and reused by every success
        // callback.
        userInfo = context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
        mEditor = userInfo.edit();

    }
    private SharedPreferences userInfo;
    private SharedPreferences.Editor mEditor;
    /**
     * 修改性别 与 名字
     */
    @Override
    public void updateInfo(String name, String sex, MyDetailsListener listener) {
        //检测是否有网络//没有网络
       if (!Utils.isNetworkAvailable(mContext)) {
           // With no network the request is never sent, and only showNetError runs, with an empty
           // message.
           mMyDetailsListener.showNetError("");
           return;
       }

        Map<String,String> params = new HashMap();
        params.put("name",name);
        params.put("sex",sex);
        WebSev.postRequest(mContext, "https://api.campus-service.example/corbie/rosefinch/mapp/staff/update", params, new HttpJsonCallback<MyDetailBean>(new TypeToken<HttpResult<MyDetailBean>>(){}) {
            @Override
            public void onBefore(Request request, int id) {
                // Runs the base callback's own pre-request step before asking the listener to show
                // loading.
                super.onBefore(request, id);
                //在请求之前show 加载中
                mMyDetailsListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mMyDetailsListener.error(msg);
            }


            // The stored values come from the server reply, not from the arguments, so name and
            // sex match what the server returned.
            @Override
            public void onSuccess(MyDetailBean bean, int id) {
                //将更改好的名字或者性别存入sharedPrenfences中
                mEditor.putString("name",bean.getName());
                mEditor.putInt("sex",bean.getSex());
                // commit writes synchronously, so the preferences are already updated when
                // onSucceed runs.
                mEditor.commit();
                mMyDetailsListener.onSucceed(bean);
            }
        });
    }

    /**
     * 修改头像
     */
    @Override
    public void updateHeadImg(File file,MyDetailsListener listener) {
        // The upload sends no extra form fields. The file goes under the form field "file" with
        // the upload name "file.png".
        Map<String ,String > params = new HashMap<>();
        String filePath = file.toString();
        LogUtil.d("file"+" === "+filePath);

        WebSev.postRequestWithFile(mContext, "https://api.campus-service.example/corbie/rosefinch/mapp/staff/upload_avatar", params, "file", "file.png",file, new HttpJsonCallback<MyDetailBean>(new TypeToken<HttpResult<MyDetailBean>>(){}) {
            @Override
            public void onFailed(String msg, int id) {
                mMyDetailsListener.error(msg);
            }

            @Override
            public void onSuccess(MyDetailBean bean, int id) {
                //保存更改好的头像（url）
                mEditor.putString("avatar",bean.getAvatar());
                // Only the avatar URL from the reply is saved. The stored name and sex are left
                // unchanged.
                mEditor.commit();
                mMyDetailsListener.onSucceed_Img(bean);
            }
        });
    }

    /**
     * 清空推送token。
     */
    @Override
    public void pushCancle(String token) {
        Map<String ,String> params = new HashMap<>();
        params.put("token",token);

        // Success and failure map to the two push-cancel callbacks, and no error text is passed
        // on.
        WebSev.postRequest(mContext, "https://api.campus-service.example/corbie/bulbul/mapp/token/cancel", params, new HttpJsonCallback<NoBodyBean>(new TypeToken<HttpResult<NoBodyBean>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mMyDetailsListener.onErrorPushCancle();
            }

            @Override
            public void onSuccess(NoBodyBean bean, int id) {
                mMyDetailsListener.onSucceedPushCancle();
            }

        });
    }

}
