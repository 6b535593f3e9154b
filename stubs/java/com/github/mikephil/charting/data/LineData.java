/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): plain views and objects that keep
 * what they are given, with only the calls the app makes; nothing is drawn.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The X labels and the line data sets a LineChart shows.
 */
public class LineData {

    private List<String> mXVals;
    private List<LineDataSet> mDataSets = new ArrayList<>();

    public LineData(List<String> xVals, LineDataSet dataSet) {
        mXVals = xVals != null ? xVals : new ArrayList<String>();
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
