/*
 * A counter widget with a minus button, an editable number field and a plus button. Button taps go
 * to OnAddClickListener, and the view never changes the number itself, so callers respond with
 * setNum. When the field gains focus the cursor moves to the end and OnEditTextClickListener is
 * told. When it loses focus the parsed number goes to OnTextChangedListener. setNum hides the
 * field and the minus button when the value is zero or less.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.utils.LogUtil;

/**
 * 计数器
 */
public class NumberView extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_less;
    private ImageView iv_plus;
    private LinearLayout ll_root;
    private EditText et_num;
    private OnAddClickListener onAddClickListener;
    private OnAddClickListener onLessClickListener;
    private TextWatcher watcher;

    /**
     * Both buttons report through this one interface, set with
     * setOnClickListener(OnAddClickListener).
     */
    public interface OnAddClickListener {
        /**
         * 减法器
         * @param view
         * @param numberView
         */
        void onLessClick(View view, NumberView numberView);
        /**
         * 加法器
         * @param view
         * @param numberView
         */
        void onAddClick(View view, NumberView numberView);
    }
    public interface OnEditTextClickListener{
        void onEditTextClick(NumberView numberView);
    }
    /**
     * 光标移开后的值改变监听
     */
    public interface OnTextChangedListener{
        void textChanged(NumberView numberView, int num);
    }

    private OnTextChangedListener listener;
    private OnEditTextClickListener mOnEditTextClickListener;

    /**
     * Each constructor calls initView itself.
     */
    public NumberView(Context context) {
        super(context);
        initView(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the parent adds the layout's children here, so the findViewById
        // calls below find them.
        View.inflate(context, R.layout.view_num, this);
        iv_less = (ImageView) findViewById(R.id.iv_less);
        iv_plus = (ImageView) findViewById(R.id.iv_plus);
        et_num = (EditText) findViewById(R.id.et_num);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        iv_less.setClickable(true);
        iv_less.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
        iv_plus.setClickable(true);

        // Called without a null check, so setOnEditTextClickListener must come first. If the tap
        // gives focus, onEditTextClick runs once from the focus listener and once here.
        et_num.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制聚焦
                et_num.setFocusable(true);
                et_num.setFocusableInTouchMode(true);
                et_num.requestFocus();
                et_num.findFocus();
                et_num.invalidate();
                mOnEditTextClickListener.onEditTextClick(NumberView.this);
            }
        });

        et_num.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if( hasFocus ){
                    LogUtil.d("获取焦点"+hasFocus);
                    // Setting the text to itself and then selecting the trimmed length puts the
                    // cursor at the end, so "12" leaves it at 2. Trailing spaces would leave the
                    // cursor in front of them.
                    et_num.setText(et_num.getText().toString());
                    et_num.setSelection(et_num.getText().toString().trim().length());
                    mOnEditTextClickListener.onEditTextClick(NumberView.this);
                }else{
                    LogUtil.d("失去焦点" + et_num.getText().toString());
                    // Unlike the edit-click listener this one is optional. getNum can still throw
                    // here if the field holds non-numeric text.
                    if ( listener != null)
                        listener.textChanged(NumberView.this, getNum());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The result is discarded; empty text counts as 0, but non-numeric text throws
        // NumberFormatException here, before either button listener runs.
        getNum();
        // The callback gets the button itself as view; taps with no listener set are ignored.
        switch (v.getId()) {
            case R.id.iv_less:
                if (onAddClickListener != null) {
                    onAddClickListener.onLessClick(iv_less, this);
                }
                break;
            case R.id.iv_plus:
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(iv_plus, this);
                }
                break;
        }
    }

    /**
     * 设置数值
     *
     * @param num
     */
    public void setNum(int num) {
        // The text is always updated, even when the value is then hidden.
        et_num.setText("" + num);
        // With 0 or a negative value, both the field and the minus button become INVISIBLE and
        // keep their layout space; plus stays visible.
        if ( num <= 0){
            et_num.setVisibility(View.INVISIBLE);
            iv_less.setVisibility(View.INVISIBLE);
        }else{
            // Both are shown again only if they were hidden, and they are always toggled together.
            if( et_num.getVisibility() != View.VISIBLE ){
                et_num.setVisibility(View.VISIBLE);
                iv_less.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取当前数值
     * @return
     */
    public int getNum() {
        int num;
        // Empty or whitespace-only text counts as 0 and " 7 " gives 7. Text like "abc", or digits
        // beyond int range, make parseInt throw NumberFormatException.
        if ( TextUtils.isEmpty(et_num.getText().toString().trim())){
            num = 0;
        }else{
            String numStr = et_num.getText().toString().trim();
            num = Integer.parseInt(numStr);
        }
        return num;
    }

    /**
     * 获取控件EditTextView
     * @return
     */
    public EditText getEditText(){
        return et_num;
    }

    /**
     * 设置焦点
     * @param isFocus
     */
    public void setFocus(boolean isFocus){
        // When the field gains focus this way, the focus listener still calls onEditTextClick.
        if ( isFocus ){
            //强制聚焦
            et_num.setFocusable(true);
            et_num.setFocusableInTouchMode(true);
            et_num.requestFocus();
            et_num.findFocus();
            et_num.invalidate();
        }else{
            // Losing focus runs the focus listener's else branch, which reports getNum() to
            // OnTextChangedListener.
            et_num.clearFocus();
        }
    }

    /**
     * 添加加减器点击监听
     * @param onAddClickListener
     */
    public void setOnClickListener(OnAddClickListener onAddClickListener) {
        // An overload with a different parameter type; it leaves View.setOnClickListener and the
        // view's own click handling unchanged.
        this.onAddClickListener = onAddClickListener;
    }

    public void setAddTextChangedListener(TextWatcher addTextChangedListener) {
        this.watcher = addTextChangedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener addTextChangedListener) {
        listener = addTextChangedListener;
    }

    public void setOnEditTextClickListener(OnEditTextClickListener onEditTextClickListener) {
        mOnEditTextClickListener = onEditTextClickListener;
    }
}
