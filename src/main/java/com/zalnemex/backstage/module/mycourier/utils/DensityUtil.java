package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;

/**
 * 屏幕尺寸与dp/px换算
 */
public class DensityUtil {

    /**
     * dp转px, rounded to the nearest pixel, e.g. 4dp at density 3.0 gives 12px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
