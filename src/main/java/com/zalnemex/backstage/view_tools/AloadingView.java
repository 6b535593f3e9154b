/*
 * A FrameLayout that replaces its own content with one state view holding a spinner, an image and
 * a line of text. showState builds that view on first use. It then hides every other child,
 * recording the visibility each had, and sets which parts show and what a tap does; showContent
 * puts the recorded visibilities back. The retry and empty listeners are read at the moment a
 * state is shown, so they must be set before showError or showEmpty for a tap to reach them.
 */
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

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a screen's content and shows, in its place, loading, an empty hint or an error with a
 * retry tap. showContent() brings the content back.
 */
public class AloadingView extends FrameLayout {
    /**
     * Created on the first showState, added as the last child and then reused for every state.
     */
    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mText;
    private OnClickListener mRetryListener;
    private OnClickListener mEmptyListener;
    /** The content's views that a state hid, with the visibility each had, for showContent(). */
    private final Map<View, Integer> mHidden = new HashMap<>();

    public AloadingView(Context context) {
        super(context);
    }

    public AloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loading shows the spinner, an imageRes of 0 hides the image, and a null click leaves the
     * state view unclickable.
     */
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
            View child = getChildAt(i);
            // Only the first hide of each child is recorded. Calling showLoading then showError
            // therefore keeps the visibility from before any state, not the GONE the first call
            // set. Children added while a state shows are recorded on the next call.
            if (child != mStateView && !mHidden.containsKey(child)) mHidden.put(child, child.getVisibility());
            child.setVisibility(child == mStateView ? VISIBLE : GONE);
        }
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mImage.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) mImage.setImageResource(imageRes);
        mText.setText(text);
        mStateView.setOnClickListener(click);
        // This must follow setOnClickListener, which makes the view clickable even for a null
        // listener. Without it, a state with no listener would still consume taps.
        mStateView.setClickable(click != null);
    }

    public void showLoading() {
        showState(true, "", 0, null);
    }

    /** Hides the state and gives the content's views back the visibility they had before it. */
    public void showContent() {
        // mHidden has entries only after a state was shown, so calling this first changes nothing.
        if (mStateView != null) mStateView.setVisibility(GONE);
        for (Map.Entry<View, Integer> hidden : mHidden.entrySet()) {
            hidden.getKey().setVisibility(hidden.getValue());
        }
        // Clearing lets the next state record fresh visibilities, so changes the caller makes to
        // the content while it shows are kept.
        mHidden.clear();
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

    /**
     * With retry false the error shows with no tap action, even when a retry listener is set.
     */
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
