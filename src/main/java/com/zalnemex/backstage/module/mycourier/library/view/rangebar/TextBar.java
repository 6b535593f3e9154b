/*
 * Draws a row of text labels above a range bar, placing label i at the i-th tick. The constructor
 * fixes the tick spacing, the text size in pixels and one shared baseline, and draw then renders
 * every second label.
 */
package com.zalnemex.backstage.module.mycourier.library.view.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.zalnemex.backstage.R;

class TextBar {

    /* left edge and vertical position of the bar */
    private float mLeftX;
    private float mY;

    /* number of segments */
    private int mNumSegments;

    /* horizontal distance between two ticks */
    private float mTickDistance;

    /* the screen context in which the RangeBar is used */
    private Context mContext;

    private final float mTextsize;

    private String[] mDrawLabels;
    private Paint mTextPaint;
    private float mLabelY;


	/* package */
    TextBar(Context ctx, float x, float y, float length, int tickCount,
            float textsize, float barWeight, int barColor, String[] drawTexts) {
        mLeftX = x;
        mY = y;
        mContext = ctx;

        // n ticks give n - 1 gaps, so a length of 300 with 4 ticks gives a tick distance of 100.
        mNumSegments = tickCount - 1;
        mTickDistance = length / mNumSegments;

        mTextsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                textsize, ctx.getResources().getDisplayMetrics());
        mDrawLabels = drawTexts;
        mTextPaint = new Paint();
        mTextPaint.setColor(mContext.getResources().getColor(R.color.rangebar_txt));
        mTextPaint.setTextSize(mTextsize);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Half the text height minus the descent centres the glyphs on mY. With top -20 and bottom
        // 5 the offset is 25 / 2 - 5 = 7.5, and the row is then raised 60 pixels above that.
        float labelOffset = (fontMetrics.bottom - fontMetrics.top)
                / 2.0F - fontMetrics.bottom;

        mLabelY = mY + labelOffset - 60;
    }

    void draw(Canvas canvas) {
        drawLabels(canvas);
    }

    private void drawLabels(Canvas canvas) {
        if (mDrawLabels != null) {
            for (int i = 0; i < mDrawLabels.length; i++) {
                float dX = i * mTickDistance + mLeftX;
                // draw alternate label
                if (i % 2 == 0) {
                    if (i == 0) {
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                    } else if (i == (mDrawLabels.length - 1)) {
                        mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    } else {
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                    }
                    canvas.drawText(mDrawLabels[i], dX, mLabelY, mTextPaint);
                }
            }
        }
    }

}
