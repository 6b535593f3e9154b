/*
 * Row callbacks for a NumberView counter: plus and minus taps, text changes with the int value s,
 * and edit-box taps, each passed with the row position.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base;

import android.view.View;

import com.zalnemex.backstage.view_tools.NumberView;

/**
 * number输入监听器
 */

public interface OnNumberClick {
    void onAddClick(View view, NumberView numberView, int position);            //添加增加事件

    void onLessClick(View view, NumberView numberView, int position);            //减少事件

    void onTextChanged(NumberView numberView, int s, int position);

    void OnEditTextClick(NumberView numberView, int position);
}
