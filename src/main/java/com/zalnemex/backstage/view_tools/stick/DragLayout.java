package com.zalnemex.backstage.view_tools.stick;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的拖动布局：第一个子View是上页，第二个是下页，各占满整个布局。
 * When the top page can scroll no further, dragging it up past a quarter of the height slides the
 * bottom page in and calls ShowNextPageNotifier.onDragNext(); dragging the bottom page down (when
 * it is scrolled to its top) brings the top page back.
 */
public class DragLayout extends ViewGroup {

    /**
     * 滑到下一页时的回调
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    private static final int VEL_THRESHOLD = 100;   // 滑动速度的阈值
    private final ViewDragHelper mDragHelper;
    private View mFrameView1, mFrameView2;
    private int mViewHeight;
    private int mDistanceThreshold;
    private ShowNextPageNotifier mNextPageListener;
    private float mDownY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 10f, new DragHelperCallback());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        mNextPageListener = nextPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFrameView1 = getChildAt(0);
        mFrameView2 = getChildAt(1);
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mFrameView1 || child == mFrameView2;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 两页一起移动
            if (changedView == mFrameView1) {
                mFrameView2.offsetTopAndBottom(dy);
            } else if (changedView == mFrameView2) {
                mFrameView1.offsetTopAndBottom(dy);
            }
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return mViewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == mFrameView1) {
                return Math.max(-mViewHeight, Math.min(0, top));
            }
            return Math.max(0, Math.min(mViewHeight, top));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int finalTop;
            if (releasedChild == mFrameView1) {
                // 上页向上拖动超过阈值，滑到下一页
                finalTop = (yvel < -VEL_THRESHOLD || releasedChild.getTop() < -mDistanceThreshold) ? -mViewHeight : 0;
            } else {
                // 下页向下拖动超过阈值，回到上一页
                finalTop = (yvel > VEL_THRESHOLD || releasedChild.getTop() > mDistanceThreshold) ? mViewHeight : 0;
            }
            if (mDragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
            if (releasedChild == mFrameView1 && finalTop == -mViewHeight && mNextPageListener != null) {
                mNextPageListener.onDragNext();
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFrameView1 == null || mFrameView2 == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragHelper.processTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                boolean onTopPage = mFrameView1.getTop() == 0;
                if (onTopPage && dy < 0 && !canChildScrollDown(mFrameView1)) {
                    return true;
                }
                if (!onTopPage && dy > 0 && !canChildScrollUp(mFrameView2)) {
                    return true;
                }
                return false;
            default:
                mDragHelper.cancel();
                return false;
        }
    }

    private boolean canChildScrollDown(View view) {
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canChildScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mFrameView1 == null || mFrameView2 == null) {
            return false;
        }
        mDragHelper.processTouchEvent(e);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mFrameView1 == null || mFrameView2 == null) {
            return;
        }
        // 第一次布局时上页在顶部，之后保持拖动后的位置
        int top1 = Math.max(-mViewHeight, Math.min(0, mFrameView1.getTop()));
        mFrameView1.layout(0, top1, r - l, top1 + mFrameView1.getMeasuredHeight());
        mFrameView2.layout(0, top1 + mViewHeight, r - l, top1 + mViewHeight + mFrameView2.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
        mViewHeight = getMeasuredHeight();
        mDistanceThreshold = mViewHeight / 4;
    }
}
