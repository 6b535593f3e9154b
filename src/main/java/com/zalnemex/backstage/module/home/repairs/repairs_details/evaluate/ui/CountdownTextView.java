package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文本: init(format, seconds) sets the format (its %s receives the time left as HH:mm:ss)
 * and the seconds left; start(delayMillis) shows it and counts down once a second until 0. A new
 * init/start replaces a running countdown; it stops when the view leaves the window.
 */
public class CountdownTextView extends TextView {

    private String mFormat = "%s";
    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            show();
            if (mSecondsLeft > 0) {
                mSecondsLeft--;
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(String format, long seconds) {
        removeCallbacks(mTick);
        mFormat = format == null ? "%s" : format;
        mSecondsLeft = Math.max(0, seconds);
        show();
    }

    public void start(long delayMillis) {
        removeCallbacks(mTick);
        postDelayed(mTick, Math.max(0, delayMillis));
    }

    private void show() {
        long h = mSecondsLeft / 3600;
        long m = mSecondsLeft % 3600 / 60;
        long s = mSecondsLeft % 60;
        setText(String.format(mFormat, String.format(Locale.US, "%02d:%02d:%02d", h, m, s)));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
