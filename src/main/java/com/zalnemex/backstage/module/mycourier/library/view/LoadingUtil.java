/*
 * Static helpers that start, stop and query a frame animation inside a LoadingView. That view's
 * first child must be an ImageView holding an AnimationDrawable. If the image has no drawable yet,
 * starting or querying first loads the loading animation resource. Starting makes the view visible
 * and stopping hides it with GONE, so visibility follows the running state. The Activity overloads
 * look the view up by id and do nothing if it is not found.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;

public class LoadingUtil {
	private static final String TAG = null;

	/**
	 * Instance method, unlike the rest. It only builds the view and starts nothing.
	 */
	public View getLoadingView(Context context) {
		return new LoadingView(context);
	}

	/**
	 * Takes the first child as the ImageView. A different child order makes this cast fail.
	 */
	private static ImageView getAnimView(LoadingView view) {
		return (ImageView) view.getChildAt(0);
	}

	public static void startLoading(LoadingView view) {
		if (view != null) {
			ImageView loading = getAnimView(view);
			AnimationDrawable animDrawable = (AnimationDrawable) loading
					.getDrawable();
			if (animDrawable == null) {
				loading.setImageResource(R.anim.loading);
				animDrawable = (AnimationDrawable) loading.getDrawable();
			}
			loading.clearAnimation();
			animDrawable.start();
			view.setVisibility(View.VISIBLE);
		}
	}

	public static void startLoading(Activity uiActivity, int resid) {
		LoadingView view = (LoadingView) uiActivity.findViewById(resid);
		if (view != null) {
			startLoading(view);
		}
	}

	public static void stopLoading(LoadingView view) {
		Logger.d(TAG, "LoadingUtil.stopLoading:: run...");
		if (view != null) {
			ImageView loading = getAnimView(view);
			AnimationDrawable animDrawable = (AnimationDrawable) loading
					.getDrawable();
			if (animDrawable != null) {
				animDrawable.stop();
			}
			loading.clearAnimation();
			view.setVisibility(View.GONE);
		}
	}

	public static void stopLoading(Activity uiActivity, int resid) {
		LoadingView view = (LoadingView) uiActivity.findViewById(resid);
		if (view != null) {
			stopLoading(view);
		}
	}

	public static boolean isLoading(LoadingView view) {
		boolean result = false;
		if (view != null) {
			ImageView loading = getAnimView(view);
			// 此处不能删除，由于预先置get到的值可能为NULL，会出现下面的情况getDrawable()
			if (loading.getDrawable() == null) {
				loading.setImageResource(R.anim.loading);
			}
			AnimationDrawable animDrawable = (AnimationDrawable) loading
					.getDrawable();
			loading.clearAnimation();
			result = animDrawable.isRunning();
		}
		return result;
	}
}
