/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.components;

/**
 * Settings shared by the X and Y axes.
 */
public abstract class AxisBase extends ComponentBase {

    protected int mAxisLineColor = 0xff808080;
    protected boolean mDrawGridLines = true;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
