/*
 * Static helpers that show, toggle or hide the soft keyboard through InputMethodManager, which
 * they fetch as a system service from a Context or from the view's own context.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {

    /**
     * Asks for the keyboard for edt with SHOW_FORCED.
     */
    public static void showSoftInputMethod(Context ctx, EditText edt) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Waits 100 ms on a Handler bound to the calling thread's Looper, so the caller must be on a
     * thread that has one. It then toggles rather than shows, so a keyboard that is already open
     * gets closed.
     */
    public static void showSoftInputMethod2(final Context ctx, final EditText edt) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);

    }

    /**
     * Hides using the EditText's application window token. HIDE_NOT_ALWAYS leaves open a keyboard
     * shown with SHOW_FORCED, as showSoftInputMethod does.
     */
    public static void closeSoftInputMethod(Context ctx, EditText edt) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(ctx.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard for whichever view currently holds focus in act, using that view's window
     * token.
     */
    public static void disMissInputMethod(Activity act) {
        View focus = act.getCurrentFocus();
        // 没有获得焦点的控件时无需隐藏
        if (focus == null) {
            return;
        }
        ((InputMethodManager) act.getSystemService(act.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
