/*
 * Shows a centered progress dialog whose layout holds an animated loading image and a message text
 * view. createDialog builds the dialog with the library's dialog style and layout and records it
 * in a static field. When the window's focus changes, the loading image's frame animation is
 * started, and setMessage writes text into the layout's message view, returning the dialog for
 * chaining.
 */
package com.drasavia.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavia.lib.common.R;

public class JlbProgressDialog extends Dialog {
	/**
	 * createDialog stores the latest instance here; onWindowFocusChanged, setTitile and
	 * setMessage act on this dialog itself.
	 */
	private static JlbProgressDialog jlbProgressDialog = null;
	/**
	 * Only the one-argument constructor sets this; dialogs built through createDialog use the
	 * two-argument constructor and leave it null.
	 */
	private Context context = null;

	public JlbProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public JlbProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static JlbProgressDialog createDialog(Context context) {
		// Each call replaces the static reference, so after any dialog has been created the null
		// check in onWindowFocusChanged passes for every instance.
		jlbProgressDialog = new JlbProgressDialog(context, R.style.JlbProgressDialog);
		jlbProgressDialog.setContentView(R.layout.jlb_progress_dialog);
		jlbProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		return jlbProgressDialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change, whether gaining or losing focus, and casts the image
		// background, so the layout's loadingImageView must have an AnimationDrawable background.
		if (jlbProgressDialog == null) {
			return;
		}

		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	/**
	 * 
	 * [Summary] setTitile 标题
	 * 
	 * @return
	 * 
	 */
	public JlbProgressDialog setTitile(String strTitle) {

		return this;
	}

	/**
	 * 
	 * [Summary] setMessage 提示内容
	 * 
	 * @return
	 * 
	 */
	public JlbProgressDialog setMessage(String strMessage) {
		// findViewById returns null until setContentView has run, so setting a message on a dialog
		// without the layout is silently skipped.
		TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);

		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return this;
	}

}
