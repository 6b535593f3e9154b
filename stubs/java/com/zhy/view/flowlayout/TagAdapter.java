/*
 * Working replacement for the FlowLayout library (com.zhy.view.flowlayout): a layout that places
 * its children left to right and wraps to a new row when one is full, and a tag layout filled from
 * a TagAdapter; only the calls the app makes.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a TagFlowLayout with one view per data item.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
