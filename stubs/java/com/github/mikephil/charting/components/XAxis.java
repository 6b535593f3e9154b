/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private int mSpaceBetweenLabels = 4;
    /**
     * Labels skipped between two drawn ones; -1 lets the chart choose.
     */
    private int mLabelsToSkip = -1;
    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public void setLabelsToSkip(int count) {
        mLabelsToSkip = Math.max(0, count);
    }

    public void resetLabelsToSkip() {
        mLabelsToSkip = -1;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}
