/*
 * Sets up process-wide state when the app starts: MultiDex is installed first, then onCreate
 * creates a static handler, stores the context and a temp path, installs an OkHttp client with
 * persistent cookies for OkHttpUtils, and configures Umeng analytics. The static getters return
 * null until onCreate has run. Messages posted through sendMessage reach MyHandler on the main
 * thread, which appends their string payload to the shared payloadData buffer, one line per
 * message.
 */
package com.zalnemex.backstage.module.commit.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;

import com.drasavia.lib.utils.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalnemex.backstage.BuildConfig;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Static buffer that MyHandler fills with one line per message of type 0 or 1. It lives as
     * long as the process, and nothing here clears it.
     */
    public static StringBuilder payloadData = new StringBuilder();
    /**
     * Created once in onCreate, so sendMessage must not be called before that.
     */
    private static MyHandler mHandler;
    private static String mTempDir;
    /**
     * Both this field and mTempDir stay null until onCreate runs, so the static getters return
     * null if they are called earlier.
     */
    private static Context applicationContext;
    private ActivityManager activityManager = null;

    public static Context getContext() {
        return applicationContext;
    }

    public static String getSaveTempPath() {
        return mTempDir;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the time startup code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("onCreate");
        if (mHandler == null) {
            // Handler() with no Looper binds to the looper of the calling thread. onCreate runs on
            // the main thread, so messages are handled there.
            mHandler = new MyHandler();
        }
        activityManager = ActivityManager.getScreenManager();
        if (BuildConfig.DEBUG) {
            // Device details are logged only in debug builds.
            LogUtil.e(DeviceUtil.getDeviceInfo(this));
        }
        applicationContext = getApplicationContext();
        // Only the path string is built here, and nothing creates the directory. The path ends
        // with a slash so that file names can be appended directly.
        mTempDir = Environment.getExternalStorageDirectory() + "/.zhxy/temp/";
        try {
            // Cookies are stored through the application context, and the client built here
            // becomes the one OkHttpUtils uses. If this block throws, the failure is only logged
            // and startup continues.
            CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
            // The client waits 10 s to connect and 20 s to write. Its read timeout is
            // BuildConfig.SOCKET_TIMEOUT, in milliseconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(BuildConfig.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar)
                    .build();
            OkHttpUtils.initClient(okHttpClient);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        try {
            // This block is kept in its own try, so an analytics failure cannot undo the HTTP
            // setup. Automatic activity duration tracking is off, and encryption is on only in
            // release builds, because DEBUG true yields false.
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.enableEncrypt(BuildConfig.DEBUG ? false : true);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }


    public ActivityManager getActivityManager() {
        return activityManager;
    }


    /**
     * 低内存时调用   可释放一些不必要的资源
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    /**
     * 此函数在模拟环境中永远不会被系统调用。onTerminate() 函数用于在进程被结束时做相应的清理操作
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    public static void sendMessage(Message msg) {
        // The message is queued and handled later on the main thread, not during this call.
        mHandler.sendMessage(msg);
    }

    public static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d("handleMessage==" + msg);
            // Codes 0 and 1 are handled the same way: obj is cast to String and appended with a
            // newline, so "a" then "b" gives "a\nb\n". A non-String obj throws ClassCastException,
            // a null obj appends "null", and other codes are ignored.
            switch (msg.what) {
                case 0:
                    payloadData.append((String) msg.obj);
                    payloadData.append("\n");
                    LogUtil.d("msg.obj==" + msg.obj);
                    break;
                case 1:
                    payloadData.append((String) msg.obj);
                    payloadData.append("\n");
                    LogUtil.d("msg.obj==" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

}
