/*
 * Base for selectable list adapters. onBindViewHolder sets a click listener on each row's
 * ll_area_item_ that forwards the view and the bound position to an optional Callback, then passes
 * the holder and the list element at that position to the subclass's convert. The backing list is
 * the list field inherited from CommonAdapter. setData only replaces that reference and does not
 * refresh the view itself.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectAreaCommonAdapter<T> extends CommonAdapter<T> {

    private Callback mCallBack;

    public SelectAreaCommonAdapter(Context context, int layoutId, List datas) {
        this(context, layoutId, datas, null);
    }

    /**
     * @param callBack 点击接口
     */
    public SelectAreaCommonAdapter(Context context, int layoutId, List datas, Callback callBack) {
        super(context, layoutId, datas);

        // With a null callback, mCallBack stays null and row clicks are ignored by the null check
        // in the listener.
        if (callBack != null) {
            mCallBack = callBack;
        }
    }


    /**
     * @param datas 动态设置list
     */
    public void setData(ArrayList<T> datas) {
        this.list = datas;
    }

    @Override
    public void onBindViewHolder(final CommonAdapter.ItemViewHolder holder, final int position) {
        holder.ll_area_item_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // position is captured when the row is bound, so it is the index as of that
                    // row's last bind.
                    mCallBack.click(v, position);
                }
            }
        });
        convert(holder, list.get(position));

    }

    public abstract void convert(CommonAdapter.ItemViewHolder holder, T t);

    public interface Callback<T> {
        void click(View v, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_area_name;
        public LinearLayout ll_area_item_;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.tv_area_name = (TextView) itemView.findViewById(R.id.tv_area_name);
            this.ll_area_item_ = (LinearLayout) itemView.findViewById(R.id.ll_area_item_);
        }
    }
}
