/*
 * Keeps a list of BaseBean items for a RecyclerView adapter whose view holders subclasses supply.
 * Every add, clear or remove refreshes the whole list with notifyDataSetChanged. Item ids are the
 * row positions, and stable ids are switched on in the constructor.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.support.v7.widget.RecyclerView;

import com.zalnemex.backstage.module.home.search.bean.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<BaseBean> mBeanList = new ArrayList<>();

    public AnimalsAdapter() {
        setHasStableIds(true);
    }

    public void addAll(Collection<? extends BaseBean> collection) {
        if (collection != null) {
            mBeanList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(BaseBean... items) {
        // The array is wrapped with Arrays.asList and passed to the collection addAll, so the same
        // refresh path is used.
        addAll(Arrays.asList(items));
    }

    public void clear() {
        mBeanList.clear();
        notifyDataSetChanged();
    }

    public void remove(BaseBean object) {
        mBeanList.remove(object);
        notifyDataSetChanged();
    }

    public BaseBean getItem(int position) {
        return mBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }
}
