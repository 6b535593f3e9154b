/*
 * Binds an XML keyboard layout to a KeyboardView and applies each key press to whichever EditText
 * has focus under a root view. The constructors store the activity and call init, which builds the
 * Keyboard, attaches it, turns off key preview and installs listener2. On every key, listener2
 * finds the focused EditText, calls beforeKeyDown, edits the text in keyCode_delect, redraws the
 * keyboard and then calls afterKeyDown. Delete removes the character before the cursor, shift
 * re-attaches the keyboard, key code 9688 clears the field, cancel goes to OnKeyCancelListener,
 * and any other code is inserted as a character.
 */
package com.zalnemex.backstage.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalnemex.backstage.R;

public class SoftKeyboardUtil {

    /**
     * An XML resource id for the keyboard_type argument of the constructors, which init turns into
     * a Keyboard.
     */
    public static final int KEYBOARD_TYPE_SMALL = R.xml.small_keyboard;

    private KeyboardView keyboardView; // 自定义的键盘view
    private Keyboard keyboard; // 键盘

    private boolean enablePlayNumberSound = true;

    private OnKeyCancelListener listener;

    private OnKeyDownListener mOnKeyDownListener;

    /**
     * Where onKey looks for the focused view; the first constructor uses the whole window's decor
     * view.
     */
    private View rootView; // 查找焦点控件的顶级父容器
    private Activity mActivity;

    /**
     * <p>
     * 按键回调
     * <p>
     * 每次按键处理前后分别回调，参数为当前获得焦点的EditText和按键码
     */
    public interface OnKeyDownListener {
        /**
         * <p>
         * 在按键处理之前调用
         */
        void beforeKeyDown(EditText editText, int keyCode);

        /**
         * <p>
         * 在按键处理之后调用
         */
        void afterKeyDown(EditText editText, int keyCode);
    }

    /**
     * Searches the whole window for the focused EditText; a null activity throws before anything
     * is set up.
     */
    public SoftKeyboardUtil(Activity activity,
                            KeyboardView keyboardView, int keyboard_type) {

        if (null == activity) {
            throw new NullPointerException();
        }

        // Has to be set before init, because init builds the Keyboard from mActivity.
        mActivity = activity;//保存activity对象
        init(activity.getWindow().getDecorView(), keyboardView, keyboard_type);

    }

    /**
     * Same as the first constructor but limits the focus search to rootView, which onKey
     * dereferences on every key, so it must not be null.
     */
    public SoftKeyboardUtil(Activity activity, View rootView,
                            KeyboardView keyboardView, int keyboard_type) {

        if (null == activity) {
            throw new NullPointerException();
        }

        mActivity = activity;
        init(rootView, keyboardView, keyboard_type);
    }

    public void setOnKeyDownListener(OnKeyDownListener mOnKeyDownListener) {
        this.mOnKeyDownListener = mOnKeyDownListener;
    }

    /**
     * keyboardView must be non-null; the layout's keys come from the XML resource in
     * keyboard_type.
     */
    protected void init(View rootView, KeyboardView keyboardView,
                        int keyboard_type) {

        // 绑定键盘
        keyboard = new Keyboard(mActivity, keyboard_type);
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);

        // 关闭按键预览
        this.keyboardView.setPreviewEnabled(false);
        // listener2 is a field initializer, so it is already assigned by the time a constructor
        // calls init.
        this.keyboardView.setOnKeyboardActionListener(listener2);
    }

    private KeyboardView.OnKeyboardActionListener listener2 = new KeyboardView.OnKeyboardActionListener() {
        public void swipeUp() {

        }

        public void swipeRight() {

        }

        public void swipeLeft() {

        }

        public void swipeDown() {

        }

        public void onText(CharSequence text) {

        }

        public void onRelease(int primaryCode) {

        }

        public void onPress(int primaryCode) {

        }

        /**
         * 将按键作用到当前获得焦点的EditText上
         * @param primaryCode
         * @param keyCodes
         */
        public void onKey(int primaryCode, int[] keyCodes) {

            // Key presses are ignored once the activity is finishing.
            if (null != mActivity && !mActivity.isFinishing()) {

                // If nothing under rootView has focus, or the focused view is not an EditText, the
                // key is dropped and neither callback runs.
                View view = rootView.findFocus();

                EditText edText = null;
                if (view instanceof EditText) {
                    edText = (EditText) view;
                }

                if (null != edText) {

                    if (null != mOnKeyDownListener) {
                        mOnKeyDownListener.beforeKeyDown(edText, primaryCode);
                    }

                    if (null != edText) {
                        keyCode_delect(primaryCode, edText);
                    }

                    // Requests a redraw of the keyboard from this listener, between the before and
                    // after callbacks.
                    keyboardView.postInvalidate();

                    if (null != mOnKeyDownListener) {
                        mOnKeyDownListener.afterKeyDown(edText, primaryCode);
                    }
                }
            }
        }//end method
    };

    /**
     * 已经在外部查找到ed的前提下
     * <p>
     * 分别对键盘的前几行进行判定，
     *
     */
    private void keyCode_delect(int primaryCode, EditText edText) {
        Editable editable = edText.getText();
        // Cursor position used by delete and insert; for text "123" with the cursor at 3, delete
        // removes the range 2 to 3 and leaves "12".
        int selectionStart = edText.getSelectionStart();

        if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退键
            if (edText.hasFocus() && !TextUtils.isEmpty(editable)) {
                // With the cursor at 0 there is nothing before it, so delete does nothing.
                if (selectionStart > 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {// 大小写切换
            // Sets the same Keyboard object again rather than a different layout.
            keyboardView.setKeyboard(keyboard);
        } else if (primaryCode == 9688) {// 清空
            if (edText.hasFocus()) {
                edText.setText("");
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 取消键回调
            if (listener != null) {
                listener.cancelKey(edText, primaryCode);
            }
        } else {
            if (edText.hasFocus()) {
                // The key code is cast straight to a char and inserted at the cursor, so code 49
                // inserts "1"; a selected range is not replaced.
                editable.insert(selectionStart, Character.toString((char) primaryCode));
            }
        }
    }

    /**
     * Applies one key to each given field that has focus; onKey resolves to the single-EditText
     * overload instead. This one has no cancel branch, so KEYCODE_CANCEL reaches the insert
     * branch.
     */
    private void keyCode_delect(int primaryCode, EditText... arr) {
        for (EditText edText : arr) {
            Editable editable = edText.getText();
            int selectionStart = edText.getSelectionStart();

            if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退键
                if (edText.hasFocus() && !TextUtils.isEmpty(editable)) {
                    if (selectionStart > 0) {
                        editable.delete(selectionStart - 1, selectionStart);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {// 大小写切换
                keyboardView.setKeyboard(keyboard);
            } else if (primaryCode == 9688) {// 清空
                if (edText.hasFocus()) {
                    edText.setText("");
                }
            } else {
                if (edText.hasFocus()) {
                    editable.insert(selectionStart, Character.toString((char) primaryCode));
                }
            }
        }
    }

    public void setEnablePlayNumberSound(boolean enablePlayNumberSound) {
        this.enablePlayNumberSound = enablePlayNumberSound;
    }

    public boolean isEnablePlayNumberSound() {
        return enablePlayNumberSound;
    }

    /**
     * Only one cancel listener is kept; a later call replaces it, and null turns off the cancel
     * callback.
     */
    public void setOnKeyCancelListener(OnKeyCancelListener listener) {
        this.listener = listener;
    }

    /**
     * 监听键盘中的取消键
     */
    public interface OnKeyCancelListener {
        /**
         * Receives the focused EditText and the cancel key code.
         */
        void cancelKey(EditText editText, int keycode);
    }
}
