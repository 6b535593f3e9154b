/*
 * Thin wrappers over Android Toast, each making and showing a toast at once. The showShortToast
 * and showLongToast overloads only display when Constans.DEBUG is set, while both show overloads
 * always display a short toast.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;

public class ToastUtils {

    public static void showShortToast(Context context, String s) {
        if (Constans.DEBUG) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String s) {
        if (Constans.DEBUG) {
            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * In the int overloads the int is a string resource id, resolved by Toast.makeText.
     */
    public static void showShortToast(Context context, int string) {
        if (Constans.DEBUG) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not gated by Constans.DEBUG, so it shows in every build.
     */
    public static void show(Context context, int string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int string) {
        if (Constans.DEBUG) {
            Toast.makeText(context, string, Toast.LENGTH_LONG).show();
        }
    }
}
