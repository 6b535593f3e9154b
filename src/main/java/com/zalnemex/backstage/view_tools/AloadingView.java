package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows, in its place, loading, an empty hint or an error with a
 * retry tap. showContent() brings the content back.
 */
public class AloadingView extends FrameLayout {
    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mText;
    private OnClickListener mRetryListener;
    private OnClickListener mEmptyListener;

    public AloadingView(Context context) {
        super(context);
    }

    public AloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showState(boolean loading, String text, int imageRes, OnClickListener click) {
        if (mStateView == null) {
            mStateView = new LinearLayout(getContext());
            mStateView.setOrientation(LinearLayout.VERTICAL);
            mStateView.setGravity(Gravity.CENTER);
            mProgress = new ProgressBar(getContext());
            mImage = new ImageView(getContext());
            mText = new TextView(getContext());
            mStateView.addView(mProgress);
            mStateView.addView(mImage);
            mStateView.addView(mText);
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == mStateView ? VISIBLE : GONE);
        }
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mImage.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) mImage.setImageResource(imageRes);
        mText.setText(text);
        mStateView.setOnClickListener(click);
        mStateView.setClickable(click != null);
    }

    public void showLoading() {
        showState(true, "", 0, null);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == mStateView ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        showState(false, "暂无数据", 0, mEmptyListener);
    }

    public void showEmpty(String text, int imageRes) {
        showState(false, text, imageRes, mEmptyListener);
    }

    public void showError() {
        showState(false, "加载失败，点击重试", 0, mRetryListener);
    }

    public void showError(String text, int imageRes) {
        showError(text, imageRes, true);
    }

    public void showError(String text, int imageRes, boolean retry) {
        showState(false, text, imageRes, retry ? mRetryListener : null);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        mEmptyListener = listener;
    }
}
