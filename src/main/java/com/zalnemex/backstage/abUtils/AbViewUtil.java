package com.zalnemex.backstage.abUtils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales views laid out in pixels of the 1080-pixel-wide design to the width of the screen:
 * fixed sizes, margins, paddings and text sizes; match_parent and wrap_content stay as they are.
 */
public class AbViewUtil {
    private static final float DESIGN_WIDTH = 1080f;

    public static void scaleContentView(ViewGroup contentView) {
        scaleView(contentView);
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleContentView((ViewGroup) child);
            } else {
                scaleView(child);
            }
        }
    }

    public static void scaleView(View view) {
        if (view == null) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) params.width = Math.max(1, (int) (params.width * scale));
            if (params.height > 0) params.height = Math.max(1, (int) (params.height * scale));
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                m.setMargins((int) (m.leftMargin * scale), (int) (m.topMargin * scale),
                        (int) (m.rightMargin * scale), (int) (m.bottomMargin * scale));
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }
}
