package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that keeps its text on one line by shrinking the font when the text is wider than the
 * view (used for money totals). The size set in the layout is the largest size used.
 */
public class FontFixTextView extends TextView {
    /**
     * 布局里设置的字号（px），缩小后以它为上限
     */
    private float maxTextSize;
    private Paint testPaint;

    public FontFixTextView(Context context) {
        super(context);
        init();
    }

    public FontFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        testPaint = new Paint();
        testPaint.set(getPaint());
    }

    /**
     * Shrinks the size one pixel at a time until the text fits the given width.
     */
    private void refitText(String text, int viewWidth) {
        if (viewWidth <= 0 || text == null) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        float trySize = maxTextSize;
        testPaint.setTextSize(trySize);
        while (trySize > 1 && testPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            testPaint.setTextSize(trySize);
        }
        if (trySize != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (testPaint != null) {
            refitText(text.toString(), getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
