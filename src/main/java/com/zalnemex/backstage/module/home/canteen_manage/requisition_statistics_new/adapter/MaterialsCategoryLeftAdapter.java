/*
 * Feeds category rows to a list view: setData copies into an adapter-owned list,
 * setSelectedPosition only records an index, and getView reuses each row's TextView while painting
 * the selected row apart.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list on the left of the requisition screen, one row per category name. The row at
 * the selected position (0 at first) is highlighted.
 */
public class MaterialsCategoryLeftAdapter extends BaseAdapter {
    private List<MaterialsCategoryBean> list;
    private Context context;
    private int selectedPosition = 0;

    public MaterialsCategoryLeftAdapter(Context context) {
        // Created here and never replaced, so getCount works before any setData.
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the categories into the adapter's own list; callers still notify the adapter.
     */
    public void setData(List<MaterialsCategoryBean> data) {
        // Clearing first makes this a replace, not an append; a null data makes addAll throw after
        // the clear, leaving the list empty.
        list.clear();
        list.addAll(data);
    }

    /**
     * No range check: a position outside the rows simply highlights none, and nothing repaints
     * until the adapter is notified.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // The TextView is stored as the row's tag, so findViewById runs once per inflated row and
        // recycled rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.handle_finish_meteial_category_item, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.handle_finish_meteial);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(list.get(position).name);
        // 选中项白底蓝字，其余灰底黑字
        if (position == selectedPosition) {
            // Both branches set background and text color because a recycled convertView may still
            // carry the other style.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvName.setTextColor(context.getResources().getColor(R.color.blue_0f9cfe));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.gray_f5f5f5));
            tvName.setTextColor(context.getResources().getColor(R.color.black_33));
        }
        return convertView;
    }
}
