/*
 * Paints green L-shaped marks in the four corners of the layout, each 10 pixels thick with arms 22
 * pixels long, before the layout's own drawing.
 */
package com.zbar.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CaptureCropLayout extends RelativeLayout {
    public CaptureCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas){

        Paint paint = new Paint();
        paint.setColor(0xff00ff00);
        paint.setStrokeWidth(10);

        // Width and height come from right minus left and bottom minus top, because the canvas
        // uses the view's own coordinates starting at 0,0. For bounds from 100,200 to 400,500, the
        // far corner is 300,300.
        float x0 = getLeft();
        float y0 = getTop();
        float x1 = getRight();
        float y1 = getBottom();

        int hh = 22;
        canvas.drawLine(0,0, hh, 0, paint);
        canvas.drawLine(0,0, 0, hh, paint);

        canvas.drawLine(x1 - x0, 0, x1 - x0 - hh, 0, paint);//右上
        canvas.drawLine(x1 - x0, 0, x1 - x0, hh, paint);

        canvas.drawLine(0, y1 - y0, hh, y1 - y0, paint);//左下
        canvas.drawLine(0, y1 - y0, 0, y1 - y0 - hh, paint);

        canvas.drawLine(x1 - x0, y1 - y0, x1 - x0 - hh, y1 - y0, paint);//右下
        canvas.drawLine(x1 - x0, y1 - y0, x1 - x0, y1 - y0 - hh, paint);

        super.onDraw(canvas);
    }

}
