/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent): the calls the app makes,
 * recorded nowhere; no data leaves the device.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void openActivityDurationTrack(boolean track) {
    }

    public static void enableEncrypt(boolean encrypt) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
