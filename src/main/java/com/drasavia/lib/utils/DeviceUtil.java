package com.drasavia.lib.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.drasavia.lib.log.Logger;

/**
 * Screen size and a description of the device.
 */
public class DeviceUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The device's Android id, standing for the IMEI that newer systems no longer give apps. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", " + dm.widthPixels + "x" + dm.heightPixels + ", density " + dm.density;
    }

    public static void printDeviceInfo(Context context) {
        Logger.d("DeviceUtil", getDeviceInfo(context));
    }
}
