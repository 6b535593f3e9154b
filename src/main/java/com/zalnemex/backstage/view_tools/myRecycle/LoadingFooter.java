/*
 * A horizontal row with a small spinner and a grey text, built in code, whose look follows one
 * State at a time. setState stores the state and then shows or hides the spinner and text to
 * match. The click listener installed once in init reads that stored state, so a tap acts only in
 * NetWorkError and only after a retry listener is set. Padding and spinner size are given in dp
 * and turned into pixels with the display density.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载更多View。
 * Normal shows nothing, Loading a spinner with "加载中...", TheEnd "已经到底了", NetWorkError
 * "网络不给力，点击重试". Tapping the footer in NetWorkError runs the retry listener set by
 * RecyclerViewStateUtils, after turning the footer to Loading.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal/**正常*/, TheEnd/**加载到最底了*/, Loading/**加载中..*/, NetWorkError/**网络异常*/
    }

    /**
     * Read by the tap handler; it changes only through setState.
     */
    private State mState = State.Normal;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private View.OnClickListener mRetryListener;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels. At density 2.0 this is 24 px above and below, and half of it, 12 px,
        // between spinner and text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Full-width params so the footer spans the whole list row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context);
        // A 20 dp spinner, which is 40 px at density 2.0.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = padding / 2;
        addView(mProgressBar, lp);

        mTextView = new TextView(context);
        mTextView.setTextColor(0xff999999);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A View keeps one click listener, so a later setOnClickListener on this footer would
        // replace this one and end the retry tap.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络异常时点击重试
                if (mState == State.NetWorkError && mRetryListener != null) {
                    // Loading is set before the listener runs, so a second tap while the retry is
                    // under way finds Loading and does nothing.
                    setState(State.Loading);
                    mRetryListener.onClick(v);
                }
            }
        });
        // Starts with spinner and text GONE, so only the padding shows.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    /**
     * 设置状态
     */
    public void setState(State state) {
        mState = state;
        // Each state sets both the spinner and the text, so the result does not depend on the
        // state before.
        switch (state) {
            case Normal:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("");
                mTextView.setVisibility(View.GONE);
                break;
            case Loading:
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText("加载中...");
                mTextView.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("已经到底了");
                mTextView.setVisibility(View.VISIBLE);
                break;
            case NetWorkError:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("网络不给力，点击重试");
                mTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Listener run when the footer is tapped in NetWorkError; null makes the tap do nothing.
     */
    void setRetryListener(View.OnClickListener listener) {
        // Package-private, so only classes in this package can set it.
        mRetryListener = listener;
    }
}
