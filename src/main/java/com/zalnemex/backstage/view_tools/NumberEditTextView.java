/*
 * A vertical LinearLayout built in code. It holds an EditText at least five lines tall and, under
 * it, a right-aligned grey TextView showing the current character count. The TextWatcher rewrites
 * the count after every change, starting from "0". getIntText hands out the live Editable, so
 * changes made through it update the count too.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 多行输入框，右下角显示已输入的字数。
 */
public class NumberEditTextView extends LinearLayout {

    private EditText mEditText;
    private TextView mTvNumber;

    public NumberEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public NumberEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.LEFT);
        mEditText.setMinLines(5);
        // Drops the EditText's default background so only the text area shows.
        mEditText.setBackgroundDrawable(null);
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvNumber = new TextView(context);
        mTvNumber.setTextColor(0xff999999);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        addView(mTvNumber, lp);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts UTF-16 chars, so one emoji outside the basic plane counts as 2.
                mTvNumber.setText(String.valueOf(s.length()));
            }
        });
        // Set here because the watcher runs only on a change and the box starts empty.
        mTvNumber.setText("0");
    }

    /**
     * 设置输入框的提示文字
     */
    public void setHintText(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * 输入的内容
     */
    public Editable getIntText() {
        // Returns the live Editable, not a copy; editing it fires the watcher.
        return mEditText.getText();
    }
}
