/*
 * A ListView that gives itself an AT_MOST height as large as a MeasureSpec can hold. As a result
 * it measures tall enough to show every row instead of scrolling them.
 */
package com.zalnemex.backstage.view_tools;

import android.widget.ListView;

public class TotalHeightListView extends ListView {

    public TotalHeightListView(android.content.Context context,
                               android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TotalHeightListView(android.content.Context context,
                               android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public TotalHeightListView(android.content.Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 高度使用AT_MOST模式和尽可能大的值，使列表展开显示全部条目
        // MeasureSpec的高两位为模式，故尺寸取Integer.MAX_VALUE >> 2
        int spec = MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the parent's width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, spec);
    }
}
