/*
 * Both shorter constructors chain to the three-argument one, so every construction path ends in
 * determinate mode with a max of 100.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 下载进度条（软件更新对话框中），水平样式，进度0到100。
 */
public class CustomProgressBar extends ProgressBar {

	public CustomProgressBar(Context context) {
		this(context, null);
	}

	public CustomProgressBar(Context context, AttributeSet attrs) {
		// Passes the horizontal style attribute as the default, so a bar declared in XML without a
		// style still gets the horizontal look.
		this(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIndeterminate(false);
		setMax(100);
	}
}
