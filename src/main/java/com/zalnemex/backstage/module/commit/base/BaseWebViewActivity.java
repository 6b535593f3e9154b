/*
 * Abstract activity that shows a page in a JS-bridge WebView and exposes native services to that
 * page. initUI inflates the layout and injects the views, then configures the WebView. It fetches
 * the subclass's getPageUrl through OkHttp, loads the HTML as data, and registers the subclass
 * handlers followed by the shared ones. Pages call the shared handlers by name to close the
 * screen, read or save the logged-in user, open order details, or send form and file requests
 * through a gateway whose raw reply goes back to the page. The loading view follows page state,
 * and a session-expired reply sends the user to a fresh login task.
 */
package com.zalnemex.backstage.module.commit.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserBeanNew;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.commit.login.login_.view.LoginActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the page URL, the back behaviour and page-specific handlers, and may override
 * addFiles to feed the upload handler.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Read only by the uploadFileGateway handler, and only when it is non-null.
     */
    private WebViewGatewayListener listener;
    @InjectView(R.id.aloadingView)
    public AloadingView mAloadingView;
    @InjectView(R.id.web_view)
    public BridgeWebView mJsBridgeWebView;
    /**
     * Set by the openFileChooser overloads of the chrome client with the callback the page's file
     * input is waiting on.
     */
    protected ValueCallback<Uri> mUploadMessage;
    //H5加载时候阻止加载网络图
    private boolean blockLoadingNetworkImage;

    @Override
    public void onBackPressed() {
        // While history exists, the subclass sees the current URL first and can return true to
        // consume the press. Without history the activity finishes.
        if (mJsBridgeWebView.canGoBack()) {
            if (!setBackPressed(mJsBridgeWebView.getUrl())) {
                mJsBridgeWebView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The order matters: the layout must be set before injection so web_view and aloadingView
        // resolve, and setJsBridgeWebView uses both injected fields.
        setRootView(R.layout.activity_base_webview);
        ButterKnife.inject(this);
        setJsBridgeWebView();
    }

    private void setJsBridgeWebView() {
        //隐藏滚动条
        mJsBridgeWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mJsBridgeWebView.setHorizontalScrollBarEnabled(false);
        mJsBridgeWebView.setVerticalScrollBarEnabled(false);
        WebSettings wSet = mJsBridgeWebView.getSettings();
        wSet.setJavaScriptEnabled(true);                    // 支持js
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);// 说明js可以弹窗
        wSet.setBuiltInZoomControls(false);                 // 不显示缩放按钮
        wSet.setSupportZoom(false);                         // 不支持缩放

        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);        // 默认缓存模式
        wSet.setDomStorageEnabled(true);                    // 缓存
        wSet.setDatabaseEnabled(true);                      // 缓存
        wSet.setAppCacheEnabled(true);                      // 缓存
        wSet.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath()); // 缓存路径
        wSet.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        // Network images stay blocked until progress reaches 100 in onProgressChanged so text
        // renders first. The boolean records that an unblock is still pending.
        wSet.setBlockNetworkImage(true);                    // 加载完成前先不加载网络图片
        blockLoadingNetworkImage = true;
        // The default handler receives bridge messages that name no registered handler.
        mJsBridgeWebView.setDefaultHandler(new MyHandlerCallBack());

        MyBridgeWebViewClient myBridgeWebViewClient = new MyBridgeWebViewClient(this, mJsBridgeWebView) {
            @Override
            protected void onLoadingStart() {
                mAloadingView.showLoading();
            }

            @Override
            protected void onLoadingSuccess() {
                mAloadingView.showContent();
            }

            @Override
            protected void onLoadingError() {
                mAloadingView.showError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(url);
                boolean handle;
                if (!TextUtils.isEmpty(url) && url.startsWith("https:")) {
                    loadUrlHttp(view, url);
                    handle = true;
                } else {
                    handle = super.shouldOverrideUrlLoading(view, url);
                }
                return handle;
            }
        };
        mJsBridgeWebView.setWebViewClient(myBridgeWebViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
            // These overloads carry no @Override; they match the file-chooser callbacks that older
            // Android WebViews call, and all three end by storing the callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.d("newProgress === " + newProgress);
                // This runs at most once: after progress first reaches 100 the flag is cleared, so
                // later pages in this WebView load images without being blocked.
                if (newProgress >= 100 && blockLoadingNetworkImage == true) {
                    wSet.setBlockNetworkImage(false);
                    blockLoadingNetworkImage = false;
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                MyToast.makeText(mContext, "openFileChooser5.0", Toast.LENGTH_SHORT).show();
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        };
        mJsBridgeWebView.setWebChromeClient(webChromeClient);
       // The first page uses the same OkHttp path as https links. The subclass handlers are
       // registered next and the common handlers after them.
       loadUrlHttp(mJsBridgeWebView,getPageUrl());
        registerHandler();
        registerCommonHandler();
    }

    /**
     * 返回键且网页可后退时调用，返回true则不执行网页后退
     * @param url
     * @return
     */
    public abstract boolean setBackPressed(String url);

    /**
     * 此方法中所接触的url必须是http开头，否则无法加载出HTML展示
     * @return
     */
    public abstract String getPageUrl();

    /**
     * Subclasses register page-specific bridge handlers on mJsBridgeWebView here. It runs after
     * the first page load has been requested and before the common handlers are registered.
     */
    public abstract void registerHandler();

    private void registerCommonHandler() {
        // The payload is ignored and no reply is sent to the page.
        mJsBridgeWebView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                BaseWebViewActivity.this.finish();
            }
        });

        mJsBridgeWebView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A fresh UserInfo_ is built on each call, so the page gets the values currently
                // saved, serialised by Gson.
                UserInfo_ userInfo_ = new UserInfo_(getApplicationContext());
                function.onCallBack(new Gson().toJson(userInfo_));
                LogUtil.d("user_info：：：" + userInfo_.toString());
            }
        });

        mJsBridgeWebView.registerHandler("jumpOrderDetails", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("jumpOrderDetails::" + data);
                // Expects data shaped like {"param":{"id":42}}, which gives order_id 42. optInt
                // yields 0 when id is missing or not numeric, and a missing "param" or malformed
                // JSON throws JSONException, which is logged.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    JSONObject jsonParam = jsonObject.getJSONObject("param");
                    int order_id = jsonParam.optInt("id");
                    LogUtil.d("order_id :: " + order_id);
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                } catch (JSONException e) {
                    LogUtil.d("Json parse error");
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    LogUtil.e(e);
                }
            }
        });

        mJsBridgeWebView.registerHandler("savauserdata", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                Type listType = new TypeToken<HttpResult<UserBeanNew>>() {
                }.getType();
                // data must be an HttpResult envelope whose body is a UserBeanNew. Only code 0
                // writes to the "userInfo" file, and apply saves it asynchronously.
                HttpResult<UserBeanNew> initInfoResult = gson.fromJson(data, listType);
                UserBeanNew userBean = initInfoResult.getBody();
                int code = initInfoResult.getCode();
                if (code == 0) {
                    SharedPreferences userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = userInfo.edit();//获取编辑器
                    UserBeanNew bodyBean = userBean;
                    mEditor.putBoolean("isLogin", true);
                    mEditor.putInt("sex", bodyBean.sex);
                    mEditor.putString("user_no", bodyBean.user_no);
                    mEditor.putInt("id", bodyBean.id);
                    mEditor.putInt("campus_id", bodyBean.campus_id);
                    mEditor.putString("name", bodyBean.real_name);
                    mEditor.putString("phone", bodyBean.phone);
                    // The body's session object must be present, since sid is read from it.
                    mEditor.putString("sid", bodyBean.session.sid);
                    mEditor.putString("avatar", bodyBean.avatar);
                    mEditor.putString("position", bodyBean.position);
                    mEditor.apply();//提交修改
                }
            }
        });

        mJsBridgeWebView.registerHandler("gateway", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    final JSONObject json = new JSONObject(data);
                    // "service" is removed from the JSON so that it is appended to the gateway
                    // base URL and not sent as a parameter. {"service":"/order/list","page":1}
                    // gives a URL ending in "/order/list" and the params {page:"1"}. If the key is
                    // absent, String.valueOf turns the null into the text "null".
                    String gatewayUrl = "https://api.gateway.example/corbie";
                    String service = String.valueOf(json.remove("service"));
                    String url = gatewayUrl + service;

                    // The surrounding try only covers building the request; exceptions thrown
                    // later inside the asynchronous callbacks are not caught by it.
                    WebSev.postRequest(getApplicationContext(), url, getArgument(json), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e("请求失败＝＝＝" + e);
                            if (function != null) {
                                // On a transport failure the page still gets a reply: a synthetic
                                // HttpResult with a fixed code and message.
                                HttpResult result = new HttpResult();
                                result.setCode(12300289);
                                result.setMsg("网络请求失败");
                                function.onCallBack(new Gson().toJson(result));
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.d("onResponse＝＝" + response);
                            HttpResult result = new Gson().fromJson(response, HttpResult.class);
                            int code = result.getCode();
                            // The raw response is passed to the page unchanged. It is also parsed,
                            // only to read its code for the session check.
                            if (function != null) {
                                function.onCallBack(response);
                            }
                            // The login screen is started from the application context, which
                            // needs NEW_TASK, and CLEAR_TASK removes the existing activities.
                            if (code == Constant.SESSION_OUTOFDATA) {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClass(MyApplication.getContext(), LoginActivity.class);
                                MyApplication.getContext().startActivity(intent);
                            }
                        }
                    });

                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });

        mJsBridgeWebView.registerHandler("uploadFileGateway", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    final JSONObject json = new JSONObject(data);
                    String gatewayUrl = "https://api.gateway.example/corbie";
                    String service = String.valueOf(json.remove("service"));
                    String url = gatewayUrl + service;

                    // addFiles returns null unless a subclass overrides it; in that case nothing
                    // is sent and the page gets no callback. It is called again for the upload, so
                    // an override should return the same files on each call.
                    if (addFiles() == null) {
                        LogUtil.d("请添加文件");
                    } else {
                        // The files go under the form name "file", and the JSON keys left after
                        // "service" is removed become form parameters through getArgument.
                        WebSev.uploadFiles(getApplicationContext(), url, getArgument(json), "file", addFiles(), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.e("请求失败＝＝＝" + e);
                                if (function != null) {
                                    HttpResult result = new HttpResult();
                                    result.setCode(12300289);
                                    result.setMsg("网络请求失败");
                                    function.onCallBack(new Gson().toJson(result));

                                    // On failure the listener is told only after the page has been
                                    // answered, and only when a page callback exists.
                                    if (listener != null) {
                                        listener.onFailed(result.getMsg(), result.getCode());
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.d("onSuccess＝＝" + response);
                                HttpResult result = new Gson().fromJson(response, HttpResult.class);
                                int code = result.getCode();
                                if (function != null) {
                                    function.onCallBack(response);
                                }
                                // There are three outcomes. Session expiry opens login without
                                // notifying the listener, code 0 calls onSucceed, and any other
                                // code calls onFailed with the message and code.
                                if (code == Constant.SESSION_OUTOFDATA) {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.setClass(MyApplication.getContext(), LoginActivity.class);
                                    MyApplication.getContext().startActivity(intent);
                                } else if (code == 0) {
                                    if (listener != null) {
                                        listener.onSucceed(result.getMsg());
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onFailed(result.getMsg(), result.getCode());
                                    }
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });
    }

    private void loadUrlHttp(final WebView webView, final String url) {
        LogUtil.d("url->" + url);
        // A plain GET through OkHttp; on failure the error view is shown and the WebView content
        // is left as it was.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mAloadingView.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d("url->" + url + "\nresponse->" + response);
                // The fetched address is passed as both base URL and history URL, so relative
                // paths in the HTML resolve against it and the history entry records it.
                webView.loadDataWithBaseURL(url, response, "text/html", "UTF-8", url);
            }
        });
    }

    /**
     * The null default means uploadFileGateway sends nothing; subclasses override this to supply
     * the files to upload.
     */
    public Map<String, File> addFiles() {
        return null;
    }

    /**
     * Each non-empty key maps to String.valueOf of its value, so numbers and booleans become text,
     * nested objects and arrays their JSON text, and JSON null the text "null". For example
     * {"page":2,"ok":true} gives {"page":"2","ok":"true"}.
     */
    private Map<String, String> getArgument(JSONObject json) throws JSONException {
        Map<String, String> params = new HashMap<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!TextUtils.isEmpty(key)) {
                params.put(key, String.valueOf(json.opt(key)));
            }
        }
        return params;
    }

    /**
     * Set as the default handler: it logs and toasts the payload only when the page supplied a
     * reply function, and it never calls that function.
     */
    public class MyHandlerCallBack implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction callBackFunction) {
            if (callBackFunction != null) {
                LogUtil.e("data ==== " + data);
                MyToast.makeText(BaseWebViewActivity.this, "data ===== " + data, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
