package com.zalnemex.backstage.module.mycourier.module.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基于List的适配器基类，子类只需实现getView。
 * The list is held by reference: setList replaces it and redraws, and changes made to it elsewhere
 * show after notifyDataSetChanged. With no list the adapter has no rows.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public ArrayListAdapter(Context context) {
        this.mContext = context;
    }

    public ArrayListAdapter(List<T> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
