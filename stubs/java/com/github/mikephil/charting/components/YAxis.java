/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mStartAtZero = true;
    private float mAxisMaxValue = Float.NaN;
    private float mAxisMinValue = Float.NaN;

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return mAxisMaxValue;
    }

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public float getAxisMinValue() {
        return mAxisMinValue;
    }
}
