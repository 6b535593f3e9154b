/*
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.utils.UIUtils, which is not served here: a small
 * plain replacement of the member the app calls. The duration is passed to Toast as given (the app
 * passes Toast.LENGTH_* constants or a number of milliseconds, which Toast treats as short unless
 * it equals LENGTH_LONG).
 */
package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    private UIUtils() {
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
