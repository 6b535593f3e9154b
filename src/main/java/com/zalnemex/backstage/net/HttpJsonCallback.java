package com.zalnemex.backstage.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the reply into HttpResult<T> with the given TypeToken, then calls onSuccess with the body
 * when code is 0 and onFailed with the server's msg otherwise; both get the request id. The reply's
 * code and msg stay readable as mCode, getCode() and getMsg(). A failed request has code -1.
 */
public abstract class HttpJsonCallback<T> extends Callback<HttpResult<T>> {
    private final TypeToken<HttpResult<T>> mTypeToken;
    protected int mCode;
    private String mMsg;

    public HttpJsonCallback(TypeToken<HttpResult<T>> typeToken) {
        mTypeToken = typeToken;
    }

    @Override
    public HttpResult<T> parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        LogUtil.d(json);
        return new Gson().fromJson(json, mTypeToken.getType());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.e(e);
        mCode = -1;
        mMsg = "网络请求失败";
        onFailed(mMsg, id);
    }

    @Override
    public void onResponse(HttpResult<T> result, int id) {
        if (result == null) {
            onError(null, new IllegalStateException("empty reply"), id);
            return;
        }
        mCode = result.getCode();
        mMsg = result.getMsg();
        if (mCode == 0) {
            onSuccess(result.getBody(), id);
        } else {
            onFailed(mMsg, id);
        }
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public abstract void onFailed(String msg, int id);

    public abstract void onSuccess(T body, int id);
}
