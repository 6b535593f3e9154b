/*
 * Working replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library): a list that
 * refreshes when pulled down at its top (and, in Mode.BOTH, loads more when pulled up at its end);
 * only the calls the app makes.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the refreshable view T and follows the finger: a drag down while T is at its top (or up
 * while it is at its end) shows an indicator row; releasing it past the threshold starts a refresh
 * and calls the listener. The indicator shows "正在刷新..." until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two modes; the library's Mode also has DISABLED, PULL_FROM_END and MANUAL_REFRESH_ONLY,
     * so pulling cannot be turned off or limited to the end here.
     */
    public enum Mode {
        /**
         * 只能下拉刷新
         */
        PULL_FROM_START,
        /**
         * 下拉刷新、上拉加载更多
         */
        BOTH;

        boolean showHeaderLoadingLayout() {
            return true;
        }

        boolean showFooterLoadingLayout() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    private static final float FRICTION = 2.0f;

    private T mRefreshableView;
    private TextView mHeaderIndicator;
    private TextView mFooterIndicator;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    /**
     * true while the pull (or refresh) is at the start, false at the end
     */
    private boolean mPullFromStart = true;
    private boolean mIsBeingDragged;
    private float mInitialMotionY;
    private final int mTouchSlop;
    private final int mRefreshThreshold;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60dp; the library instead measures the pull against the height of its header or
        // footer layout.
        mRefreshThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);

        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderIndicator = createIndicator(context);
        mFooterIndicator = createIndicator(context);
        addRefreshableView(mRefreshableView, mHeaderIndicator, mFooterIndicator);
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(0, padding, 0, padding);
        indicator.setVisibility(View.GONE);
        return indicator;
    }

    /**
     * Creates the view that is pulled.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Puts the refreshable view and the two indicators in this layout: by default the header
     * indicator above it and the footer indicator below it.
     */
    protected void addRefreshableView(T refreshableView, View headerIndicator, View footerIndicator) {
        addView(headerIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * true when the refreshable view is scrolled to its top
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * true when the refreshable view is scrolled to its end
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        if (mode != null) {
            mMode = mode;
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * 刷新/加载完成，收起提示
     */
    public final void onRefreshComplete() {
        if (mState == State.REFRESHING) {
            setState(State.RESET);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, every touch is left to the list, so it still scrolls; the library's
        // view by default consumes touches during a refresh.
        if (mState == State.REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - mInitialMotionY;
                if (Math.abs(diff) > mTouchSlop) {
                    if (diff > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                        mPullFromStart = true;
                        mIsBeingDragged = true;
                    } else if (diff < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                        mPullFromStart = false;
                        mIsBeingDragged = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mState == State.REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    float pulled = Math.abs(event.getY() - mInitialMotionY) / FRICTION;
                    setState(pulled >= mRefreshThreshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        setState(State.REFRESHING);
                        // The listener is called at once; the library first scrolls the header
                        // into place and calls it when that animation ends.
                        callRefreshListener();
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mPullFromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Indicator rows only appear or vanish with fixed texts and do not move with the finger,
     * unlike in the library, whose header and footer slide in with the pull and scroll back on
     * reset.
     */
    private void setState(State state) {
        mState = state;
        TextView indicator = mPullFromStart ? mHeaderIndicator : mFooterIndicator;
        switch (state) {
            case RESET:
                mHeaderIndicator.setVisibility(View.GONE);
                mFooterIndicator.setVisibility(View.GONE);
                break;
            case PULL_TO_REFRESH:
                indicator.setText(mPullFromStart ? "下拉刷新" : "上拉加载更多");
                indicator.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                indicator.setText(mPullFromStart ? "松开刷新" : "松开加载更多");
                indicator.setVisibility(View.VISIBLE);
                break;
            case REFRESHING:
                indicator.setText(mPullFromStart ? "正在刷新..." : "正在加载...");
                indicator.setVisibility(View.VISIBLE);
                break;
        }
    }
}
