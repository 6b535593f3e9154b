/*
 * A badge that shows a count in a TextView inflated from a layout. setNum writes the number and
 * hides the text when the number is zero or less. getNum parses the displayed text back into an
 * int.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

/**
 * 红点
 */
public class RedDotView extends RelativeLayout {

    private TextView tv_num;


    public RedDotView(Context context) {
        super(context);
        initView(context);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_red_dot, this);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    public void setNum(int num) {
        tv_num.setText(num + "");
        // The text is still written when hidden, so after setNum(-2) getNum returns -2.
        if (num <= 0) {
            tv_num.setVisibility(View.INVISIBLE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }

    public int getNum() {
        // Before any setNum the text comes from the layout, and parseInt throws if it is not an
        // integer.
        String str = tv_num.getText().toString().trim();
        return Integer.parseInt(str);

    }

}
