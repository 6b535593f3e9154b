package com.zalnemex.backstage.module.commit.graphic;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * 统计图上点击某个点时弹出的提示View，内容来自layoutResource。
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
