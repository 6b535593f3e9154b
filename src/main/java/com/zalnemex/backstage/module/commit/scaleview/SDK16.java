/*
 * Runs a runnable on the view's next animation frame through View.postOnAnimation, an API level 16
 * method, which the target annotation marks.
 */
package com.zalnemex.backstage.module.commit.scaleview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
	public static final void postOnAnimation(View image, Runnable runnable){
		image.postOnAnimation(runnable);
	}
}
