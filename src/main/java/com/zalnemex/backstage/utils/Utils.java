/*
 * Stateless static helpers, each wrapping one platform or library call: a network check delegated
 * to NetUtils, a dial intent, recursive delete, saving a Bitmap as JPEG, and showing dialogs built
 * by DialogUtil. The dialog helpers show the dialog at once and leave what each button does to the
 * listeners passed in.
 */
package com.zalnemex.backstage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.drasavia.lib.utils.NetUtils;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Network check, phone calls, files and the app's common dialogs.
 */
public class Utils {
    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. FLAG_ACTIVITY_NEW_TASK allows a non-Activity context.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Deletes a file or a folder with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        // Children are removed depth-first because File.delete() fails on a folder that still
        // holds anything. When the folder cannot be read, listFiles() gives null, and the folder's
        // own delete then decides the result.
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed, leaving the remaining
                    // children and the folder in place.
                    if (!deleteDir(child)) return false;
                }
            }
        }
        // A path that does not exist also counts as gone, so deleting a missing file returns true.
        return dir.delete() || !dir.exists();
    }

    public static void saveBitmapFile(Bitmap bitmap, String dir, String fileName, int quality) {
        File folder = new File(dir);
        // The result of mkdirs() is ignored. If the folder still does not exist, opening the
        // stream throws and the exception is only logged.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            // The output is always JPEG, whatever extension fileName has. quality runs from 0 to
            // 100, and try-with-resources closes the stream after compress.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /** The upgrade dialog; a forced upgrade cannot be cancelled. */
    public static void Update(Activity activity, boolean mustUpgrade, int isShow, String title, String desc,
                              DialogUtil.JlbDialogButtonListener okListener) {
        DialogUtil.upgradeDialog(activity, mustUpgrade, isShow, title, desc, null, okListener).show();
    }

    public static void isPublicDialog(Context context, String title, String content, String cancel,
                                      DialogUtil.JlbDialogButtonListener cancelListener, String ok,
                                      DialogUtil.JlbDialogButtonListener okListener) {
        DialogUtil.publicDialog(context, title, content, cancel, cancelListener, ok, okListener).show();
    }

    /** Asks before logging out; okListener does the logging out. */
    public static void Exit(Context context, DialogUtil.JlbDialogButtonListener okListener) {
        DialogUtil.exitDialog(context, okListener).show();
    }
}
