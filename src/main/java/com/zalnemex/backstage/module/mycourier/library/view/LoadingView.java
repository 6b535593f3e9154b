/*
 * A FrameLayout that creates its own ImageView in the constructor, centred and sized to its
 * content.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加载中的View：第一个子View是放帧动画的ImageView（LoadingUtil开始、停止它）。
 */
public class LoadingView extends FrameLayout {

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ImageView imageView = new ImageView(context);
		// Adding it at index 0 keeps it the first child even when XML adds children after
		// construction.
		addView(imageView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
