/*
 * Creates toasts without showing them, so callers must call show() on the result. The text form
 * without a duration defaults to Toast.LENGTH_SHORT, and the others pass their duration straight
 * to Toast.makeText.
 */
package com.zalnemex.backstage.module.mycourier.utils.social;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: short unless a duration is given.
 */
public class MyToast {
    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
