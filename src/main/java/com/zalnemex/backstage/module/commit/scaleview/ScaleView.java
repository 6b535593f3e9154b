/*
 * Forwards the zoom settings to a ScaleViewAttacher created in the constructor. It calls the
 * attacher's update() whenever the drawable is replaced or the view's frame changes, so the
 * picture is fitted to the view again.
 */
package com.zalnemex.backstage.module.commit.scaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放图片：an ImageView whose picture can be pinched, dragged and double-tapped, through a
 * ScaleViewAttacher.
 */
public class ScaleView extends ImageView {

    private final ScaleViewAttacher mAttacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created after super() returns, so any setter the superclass constructor runs still finds
        // mAttacher null.
        mAttacher = new ScaleViewAttacher(this);
    }

    public void setMaxScale(float maxScale) {
        mAttacher.setMaxScale(maxScale);
    }

    public void setOnScaleTapListener(ScaleViewAttacher.OnScaleTapListener listener) {
        mAttacher.setOnScaleTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before mAttacher is assigned, hence the null
        // check. update() also resets the user's zoom.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits only when the frame really changed, because update() drops any zoom; a refit on
        // every layout pass would undo pinches.
        if (changed && mAttacher != null) {
            mAttacher.update();
        }
        return changed;
    }
}
