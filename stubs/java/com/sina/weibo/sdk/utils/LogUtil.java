/*
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.utils.LogUtil, which is not served here: a small
 * plain replacement of the member the app calls, writing to android.util.Log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
