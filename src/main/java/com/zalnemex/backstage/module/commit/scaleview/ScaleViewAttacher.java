/*
 * Drives the zoom of one ImageView through its image matrix. mBaseMatrix fits the drawable into
 * the view, mSuppMatrix holds the user's zoom and pan, and the drawn matrix is the base followed
 * by the support matrix. Pinches, drags and the animated double-tap zoom change only mSuppMatrix
 * and then pass through checkAndDisplayMatrix, which pulls the picture back into place and records
 * which horizontal edge it reaches. onTouch and onDrag use that edge state and the current zoom to
 * decide whether the parent may take the gesture.
 */
package com.zalnemex.backstage.module.commit.scaleview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom, drag when zoomed, double-tap zoom and a tap callback. The picture
 * is first fitted into the view (base matrix); the user's zoom and pan sit on top of it (support
 * matrix). While the picture is not zoomed, or is dragged to its edge, the parent (a ViewPager)
 * may take the touch.
 */
public class ScaleViewAttacher implements View.OnTouchListener {

    /**
     * A tap on the picture; x and y are relative (0..1) to the shown picture.
     */
    public interface OnScaleTapListener {
        /**
         * If no display rect with an area exists, x and y arrive as raw view pixels instead; a tap
         * beside the picture gives values outside 0..1.
         */
        void onScaleTap(View view, float x, float y);
    }

    /**
     * Scales are zoom factors over the fitted picture, read from mSuppMatrix, so 1.0 is the fitted
     * size.
     */
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 2.5f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    /**
     * Which horizontal edges of the picture touch the view's edges, as checkAndDisplayMatrix finds
     * them: none, left, right, or both when the picture is no wider than the view.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMidScale = DEFAULT_MID_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    private int mScrollEdge = EDGE_BOTH;
    private OnScaleTapListener mOnScaleTapListener;

    public ScaleViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Takes the ImageView's single touch listener slot; setting another listener on the view
        // later would cut this class off from touches.
        mImageView.setOnTouchListener(this);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        zoomBy(factor, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll reports the previous position minus the current one, so the signs are
                // flipped to make the picture follow the finger.
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnScaleTapListener != null) {
                    RectF rect = getDisplayRect();
                    float x = e.getX();
                    float y = e.getY();
                    if (rect != null && rect.width() > 0 && rect.height() > 0) {
                        // Example: a display rect with left 100 and width 800, tapped at x 500,
                        // gives (500-100)/800 = 0.5.
                        x = (x - rect.left) / rect.width();
                        y = (y - rect.top) / rect.height();
                    }
                    mOnScaleTapListener.onScaleTap(mImageView, x, y);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below mMidScale the zoom goes to mMidScale, otherwise back to mMinScale, around
                // the tap point; with the defaults, 1.0 goes to 2.5 and 2.7 goes to 1.0.
                float target = scale < mMidScale ? mMidScale : mMinScale;
                mImageView.post(new AnimatedZoom(scale, target, e.getX(), e.getY()));
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
        // Keeps mMidScale within the new maximum, so a double tap never aims past it;
        // setMaxScale(2) lowers mid from 2.5 to 2.
        if (mMidScale > mMaxScale) {
            mMidScale = mMaxScale;
        }
    }

    public void setOnScaleTapListener(OnScaleTapListener listener) {
        mOnScaleTapListener = listener;
    }

    /**
     * Fits the current drawable into the view again and drops the user's zoom; call when the
     * drawable or the view size changes.
     */
    public void update() {
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable, a laid-out size and an intrinsic size, mBaseMatrix stays the
        // identity. CENTER keeps the aspect ratio: a 1000x500 drawable in a 500x500 view becomes
        // 500x250, placed 125 px from the top.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Scaling here is always uniform and never rotated, so MSCALE_X alone gives the zoom
        // factor.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the result to the min and max scale, then recomputes the factor so it lands
        // exactly on the bound: scale 2.8 times 1.2 is clamped to 3.0, which gives a factor of
        // about 1.071.
        float target = Math.max(mMinScale, Math.min(mMaxScale, scale * factor));
        factor = target / scale;
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    private void onDrag(float dx, float dy) {
        // During a pinch, scroll events from the same fingers are ignored, so only the scale
        // detector moves the picture.
        if (mScaleDetector.isInProgress()) {
            return;
        }
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
        // At the picture's edge, or not zoomed, the pager may turn the page.
        ViewParent parent = mImageView.getParent();
        // The parent is released when the picture fits the width, when the left edge is reached
        // and the finger moves right by at least 1 px, or when the right edge is reached and it
        // moves left by at least 1 px.
        if (parent != null && (mScrollEdge == EDGE_BOTH
                || (mScrollEdge == EDGE_LEFT && dx >= 1f)
                || (mScrollEdge == EDGE_RIGHT && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Returns the drawable's bounds mapped into view coordinates, or null when there is no
     * drawable. The same RectF is reused on each call, so callers must not keep it.
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Keeps the picture centred when smaller than the view and its edges on the view's edges when
     * larger, then shows it.
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0, dy = 0;
            // Vertically, a short picture is centred (height 250 in a 500 view gets top 125), and
            // a tall one has any gap at the top or bottom closed.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The horizontal pass does the same and also records the edge state that onDrag uses.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                mScrollEdge = EDGE_BOTH;
            } else if (rect.left >= 0) {
                dx = -rect.left;
                mScrollEdge = EDGE_LEFT;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
                mScrollEdge = EDGE_RIGHT;
            } else {
                mScrollEdge = EDGE_NONE;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // While zoomed the picture keeps the touch, unless a drag reaches its edge.
            ViewParent parent = v.getParent();
            if (parent != null) {
                // Only above mMinScale does the picture claim the gesture; at the fitted size the
                // pager may intercept at once.
                parent.requestDisallowInterceptTouchEvent(getScale() > mMinScale);
            }
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this listener.
        return true;
    }

    /**
     * Zooms step by step, one step per animation frame.
     */
    private class AnimatedZoom implements Runnable {

        private final float mFocalX, mFocalY;
        private final float mZoomStart, mZoomEnd;
        private final long mStartTime;

        AnimatedZoom(float currentZoom, float targetZoom, float focalX, float focalY) {
            mFocalX = focalX;
            mFocalY = focalY;
            mZoomStart = currentZoom;
            mZoomEnd = targetZoom;
            mStartTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            float t = Math.min(1f, (System.currentTimeMillis() - mStartTime) / (float) ZOOM_DURATION);
            t = mInterpolator.getInterpolation(t);
            float scale = mZoomStart + t * (mZoomEnd - mZoomStart);
            // The factor is taken against the current scale, so each frame lands on the
            // interpolated absolute scale; going from 1.0 to 2.5, an interpolated t of 0.5 gives
            // 1.75.
            zoomBy(scale / getScale(), mFocalX, mFocalY);
            if (t < 1f) {
                // Repeats until t reaches 1: through SDK16.postOnAnimation on API 16 and above,
                // otherwise every 16 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SDK16.postOnAnimation(mImageView, this);
                } else {
                    mImageView.postDelayed(this, 16);
                }
            }
        }
    }
}
