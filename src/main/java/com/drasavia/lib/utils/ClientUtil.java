package com.drasavia.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Values from the application's meta-data in the manifest.
 */
public class ClientUtil {
    public static Object getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? null : info.metaData.get(key);
    }
}
