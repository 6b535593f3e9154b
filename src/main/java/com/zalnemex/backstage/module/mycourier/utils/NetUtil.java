package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;

import com.drasavia.lib.utils.NetUtils;

/**
 * Connectivity check of the courier screens.
 */
public class NetUtil {
    public static boolean isNetworkConnected(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }
}
