/*
 * A RecyclerView that measures its height against an AT_MOST bound of Integer.MAX_VALUE >> 2.
 * Under wrap_content its height is then what all its items need, and a scroll container around it
 * does the scrolling.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在列表或ScrollView中的RecyclerView，高度为全部item的高度（不自己滚动）。
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size within the 30 bits MeasureSpec keeps for it; Integer.MAX_VALUE
        // itself would spill into the mode bits. The width spec is passed on unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
