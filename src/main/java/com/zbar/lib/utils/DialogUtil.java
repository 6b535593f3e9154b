/*
 * Builds a hint dialog from the dialog_scan_remind layout, scaled by AbViewUtil. Its OK button
 * calls the caller's listener and then dismisses the dialog.
 */
package com.zbar.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zbar.lib.R;
import com.zbar.lib.view.AbViewUtil;

public class DialogUtil {
    public static Dialog hintDialog(Context mContext, boolean isCancelable, final DialogButtonListener listener) {
        final Dialog customDialog = new Dialog(mContext, R.style.JLBDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scan_remind, null);
        AbViewUtil.scaleContentView((ViewGroup) dialogView);
        Button btn_ok1 = (Button) dialogView.findViewById(R.id.btn_ok1);
        btn_ok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be non-null, and it runs before the dialog is dismissed.
                listener.click();
                customDialog.dismiss();
            }
        });
        customDialog.setContentView(dialogView);

        // One flag controls both back-key cancelling and tapping outside. The dialog is returned
        // without being shown, so callers must call show.
        customDialog.setCancelable(isCancelable);
        customDialog.setCanceledOnTouchOutside(isCancelable);
        return customDialog;
    }

    public interface DialogButtonListener {
        public void click();
    }
}
