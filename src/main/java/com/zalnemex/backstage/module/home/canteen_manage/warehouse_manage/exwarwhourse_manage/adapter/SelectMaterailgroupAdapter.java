/*
 * Shows a single-choice list of TeamBean names with one RadioButton per row. selectPosition holds
 * the chosen index. setData sets it together with a new list. A tap overwrites it, reports the
 * index to the OnLastItemlistener and redraws all rows, and getView then checks the button of the
 * matching row only.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMaterailgroupAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount is 0 before setData; a later null list from setData is also
     * counted as zero rows.
     */
    private List<TeamBean> mDataList = new ArrayList<>();
    private OnLastItemlistener itemlistener;
    /**
     * Index of the checked row. Defaults to 0 until setData or a tap sets it.
     */
    private int selectPosition;
    private int tag;

    public SelectMaterailgroupAdapter(Context context, int tag, OnLastItemlistener itemlistener) {
        mContext = context;
        this.tag = tag;
        this.itemlistener = itemlistener;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder stored as its tag; a recycled row takes its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        LogUtil.e("name==" + mDataList.get(position).getName());
        // A null or empty name is replaced by a fixed placeholder text.
        holder.tvPrivider.setText(TextUtils.isEmpty(mDataList.get(position).getName()) ? "无" : mDataList.get(position).getName());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped index, reports it to the listener, then redraws every row so
                // the check moves to the tapped row.
                selectPosition = position;
                itemlistener.click(position);
                notifyDataSetChanged();
            }
        });
        // The checked state is set both ways on each call, because a recycled row may still carry
        // an earlier check.
        if (selectPosition == position) {
            holder.ivIcon.setChecked(true);
        } else {
            holder.ivIcon.setChecked(false);
        }
        return convertView;
    }

    public void setData(List<TeamBean> list, int position) {
        // position becomes the preselected row, so setData(list, 2) checks the third row. The list
        // is kept by reference and the adapter redraws at once.
        selectPosition = position;
        if (mDataList != null)
            mDataList = null;
        mDataList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.iv_icon)
        RadioButton ivIcon;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    public interface OnLastItemlistener {
        /**
         * position is the tapped row's index into the list last given to setData.
         */
        void click(int position);
    }
}
