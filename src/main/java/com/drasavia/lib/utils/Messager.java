/*
 * Shows toasts through one static Toast, built on first use from the application context and
 * reused afterwards, so a new message replaces the text being shown instead of queuing another
 * toast.
 */
package com.drasavia.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class Messager {
	private static Toast mToast;

	public static void showToast(Context ctx, String message, int time) {
		// Only the first call's time is kept; later durations are ignored.
		if (mToast == null) {
			mToast = Toast.makeText(ctx.getApplicationContext(), message, time);
		}
		mToast.setText(message);
		mToast.show();
	}

	public static void showToast(Context ctx, int messageResId, int time) {
		if (mToast == null) {
			mToast = Toast.makeText(ctx.getApplicationContext(), messageResId, time);
		}
		mToast.setText(messageResId);
		mToast.show();
	}
}
