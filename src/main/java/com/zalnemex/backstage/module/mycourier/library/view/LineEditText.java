/*
 * EditText that draws its own underline after the normal text drawing, using a gray two-pixel
 * stroke prepared once in the constructor.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalnemex.backstage.R;

/***
 * 描画EditText下面的下划线
 */
public class LineEditText extends EditText {

    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(getResources().getColor(R.color.gray_cc));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //EditText的高度
        int height = getHeight();

        //EditText的宽度
        int width = getWidth();

        //绘制下划线
        canvas.drawLine(0,  height - 10, width + 200, height - 10, mPaint);
    }
}
