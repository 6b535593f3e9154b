/*
 * Loading dialog built from a fixed layout. Its progress bar and message view are found by the
 * platform ids progress and text1. The message view is hidden when the starting text is empty.
 * Setters let callers change the background, the spinner drawable and the message after the dialog
 * is built, and back-key cancelling can be switched.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnemex.backstage.R;

/**
 * 进度对话框，显示一个转动的图标，可附带提示文字。
 */
public class JlbProgressDialog extends Dialog {
	/**
	 * Field initializers run after the Dialog constructor returns, so the inflater is usable here,
	 * before the constructor body calls setContentView.
	 */
	private View mContentView = getLayoutInflater().inflate(R.layout.dialog_neighbor_progress_view, null);
	private TextView mLoadingTextView;
	private ProgressBar mProgressBar;

	public JlbProgressDialog(Context context, String text) {
		super(context, R.style.Neighbor_ProgressiveDialog);
		setContentView(mContentView);
		mLoadingTextView = (TextView) findViewById(android.R.id.text1);
		mProgressBar = (ProgressBar) findViewById(android.R.id.progress);

		if (TextUtils.isEmpty(text)) {
			mLoadingTextView.setVisibility(View.GONE);
		} else {
			mLoadingTextView.setVisibility(View.VISIBLE);
		}
		mLoadingTextView.setText(text);

		// The back key cancels the dialog, but a touch outside it does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置背景，只有当参数大于0时，才允许设置
	 *
	 * @param resid
	 */
	public void setBackground(int resid) {
		// Zero or negative ids are ignored, so passing 0 keeps the layout's own background.
		if (resid > 0) {
			mContentView.setBackgroundResource(resid);
		}
	}

	/**
	 * 设置Icon
	 *
	 * @param drawable
	 */
	public void setIcon(Drawable drawable) {
		if (drawable != null) {
			mProgressBar.setIndeterminateDrawable(drawable);
		}
	}

	/**
	 * 设置提示信息
	 *
	 * @param msgId
	 */
	public JlbProgressDialog updatePrompt(int msgId) {
		// Visibility is not changed here, so a dialog created with empty text keeps its prompt
		// hidden.
		if (mLoadingTextView != null) {
			mLoadingTextView.setText(msgId);
		}
		return this;
	}

	/**
	 * 设置提示信息
	 *
	 * @param msg
	 */
	public JlbProgressDialog updatePrompt(String msg) {
		if (mLoadingTextView != null) {
			mLoadingTextView.setText(msg);
		}
		return this;
	}
	
	public void isCancelable(boolean cancel) {
		setCancelable(cancel);
	}
}
