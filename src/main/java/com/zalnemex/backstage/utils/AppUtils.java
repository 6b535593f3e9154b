/*
 * Reads the app's version code, returning 0 when the package lookup fails, and a device label made
 * of the manufacturer and model joined by a space.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.os.Build;

/**
 * The installed app's version and the device's model.
 */
public class AppUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtil.e(e);
            return 0;
        }
    }

    public static String getMobile() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
