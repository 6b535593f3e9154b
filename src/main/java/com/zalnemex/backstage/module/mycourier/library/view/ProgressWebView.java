/*
 * Puts a horizontal ProgressBar inside the WebView itself and drives it from a WebChromeClient
 * installed in the constructor.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView。The thin bar follows the page's load progress and hides at 100.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	private ProgressBar mProgressbar;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The height is 3 density-independent pixels, for example 9 px at density 3. The int cast
		// truncates, so density 1.5 gives 4.
		int height = (int) (3 * context.getResources().getDisplayMetrics().density);
		// AbsoluteLayout params at x 0, y 0 pin the bar to the top-left of the WebView's child
		// area.
		mProgressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
		mProgressbar.setMax(100);
		addView(mProgressbar);
		// A later call to setWebChromeClient replaces this client, and the bar then stops
		// updating.
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress >= 100) {
					mProgressbar.setVisibility(View.GONE);
				} else {
					if (mProgressbar.getVisibility() == View.GONE) {
						mProgressbar.setVisibility(View.VISIBLE);
					}
					mProgressbar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
}
