/*
 * Keeps the process-wide application context in a static field, set in onCreate and passed on to
 * Abase, and holds a static key-to-object map for handing temporary objects between components.
 * onCreate also logs the process id and the memory class reported by the activity manager.
 */
package com.drasavia.lib.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.drasavia.lib.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class AbaseApp extends Application {

    /**
     * Set in onCreate, but setContext can overwrite it; getContext returns null until one of the
     * two has run.
     */
    private static Context applicationContext;
    // 临时对象缓存HashMap
    private static Map<String, Object> tempMap = new HashMap<String, Object>();
    protected ActivityManager activityManager;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        Logger.d("内核启动", "PID:" + android.os.Process.myPid());
        Abase.setContext(applicationContext);
        if (activityManager == null)
            activityManager = (ActivityManager) getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
        Logger.d("MemoryClass ： ", activityManager.getMemoryClass() + "Mib");
    }

    public static void setContext(Context context) {
        applicationContext = context;
    }

    public static Context getContext() {
        return applicationContext;
    }

    /**
     * 设置一个临时对象
     *
     * @param key 缓存对象的key
     */
    public static void setObject(String key, Object object) {
        tempMap.put(key, object);
    }

    /**
     * 取得临时缓存对象
     *
     * @param key 缓存对象的key
     */
    @SuppressWarnings({"unchecked"})
    public static <T> T getObject(String key) {
        // Unchecked cast: a missing key gives null, and a stored value of another type fails with
        // ClassCastException where the caller assigns the result.
        return (T) tempMap.get(key);
    }

    /**
     * 删除临时缓存的对象
     *
     * @param key 缓存对象的key
     */
    public static void removeObject(String key) {
        tempMap.remove(key);
    }

    /**
     * 清除临时缓存对象
     */
    public static void clearTemp() {
        tempMap.clear();
    }

    /**
     * 捕获全局异常
     */
    public static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        // Installs the handler only on the thread that calls this method, not on any other thread.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.d("＝＝＝AbaseApp＝＝＝", "程序终止");
    }
}
