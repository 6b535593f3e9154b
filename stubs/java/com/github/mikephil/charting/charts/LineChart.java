/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * Line chart view: keeps its data, axes, legend, marker and settings; getData() returns the
 * LineData last set.
 */
public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private MarkerView mMarkerView;
    private String mDescription = "";
    private int mBorderColor;
    private int mGridBackgroundColor;
    /**
     * These touch flags are only kept: this view handles no touch at all, so the drag, scale,
     * pinch and highlight settings change nothing, unlike in the library's chart.
     */
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawBorders;
    private final float[] mExtraOffsets = new float[4];
    private float mScaleMinimaX = 1f;
    private float mScaleMinimaY = 1f;
    private int mAnimateDurationX;
    private int mAnimateDurationY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the data; the library's chart also works out its value range and label
     * formatting from it here.
     */
    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /**
     * Only stores the values; the library's chart applies them to its viewport as the smallest
     * zoom allowed.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleMinimaX = scaleX;
        mScaleMinimaY = scaleY;
    }

    /**
     * No animation runs; the durations are kept.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimateDurationX = durationMillisX;
        mAnimateDurationY = durationMillisY;
    }
}
