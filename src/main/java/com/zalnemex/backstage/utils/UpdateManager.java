package com.zalnemex.backstage.utils;

import android.app.Dialog;
import android.content.Context;

import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;

/**
 * Shows the download progress of a new version.
 */
public class UpdateManager {
    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public Dialog showDownloadDialog(Context context, String apkUrl) {
        return DialogUtil.showDownloadDialog(context, apkUrl);
    }
}
