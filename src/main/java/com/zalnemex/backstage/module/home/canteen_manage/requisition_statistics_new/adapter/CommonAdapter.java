/*
 * Base RecyclerView adapter that keeps a context, an inflater, a layout id and a list of items;
 * subclasses do the binding. Every row is inflated from item_select_area, scaled by AbViewUtil,
 * and wrapped in a holder that exposes the row's name text and its container layout.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ItemViewHolder> {


    protected Context mContext;
    protected List<T> list;
    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        // The list is kept by reference, not copied; if datas is null, getItemCount throws
        // NullPointerException.
        list = datas;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //初始化Holder的View
        View view = null;
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_area, parent, false);
        //自适应界面
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            tv_area_name = (TextView) view.findViewById(R.id.tv_area_name);
            ll_area_item_ = (LinearLayout) view.findViewById(R.id.ll_area_item_);
        }

        public TextView tv_area_name;
        public LinearLayout ll_area_item_;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
