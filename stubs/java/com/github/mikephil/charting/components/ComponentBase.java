/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.components;

/**
 * Settings shared by the axes and the legend.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xff000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
