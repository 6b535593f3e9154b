/*
 * Stops the system soft keyboard from appearing for an EditText, so the screen's own keyboard can
 * be used instead.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 弹出的数字键盘相关工具
 */
public class PopupKeyboardUtil {

    /**
     * 隐藏系统软键盘：输入框获得焦点时不再弹出系统键盘（改用界面自己的键盘），光标仍然显示。
     */
    public static void hideSystemSofeKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is null until the view is attached; a detached view then gets only the
        // focus setting, and no keyboard is hidden.
        if (imm != null && editText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
