package com.zalnemex.backstage.utils;

import android.util.Log;

import com.zalnemex.backstage.BuildConfig;

/**
 * Log output under one tag, only in debug builds. The parts of a call are joined with spaces.
 */
public class LogUtil {
    private static final String TAG = "backstage";

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }

    public static void e(Object... msg) {
        if (BuildConfig.DEBUG) Log.e(TAG, join(msg));
    }

    public static void d(Object... msg) {
        if (BuildConfig.DEBUG) Log.d(TAG, join(msg));
    }

    public static void i(Object... msg) {
        if (BuildConfig.DEBUG) Log.i(TAG, join(msg));
    }
}
