/*
 * Single-choice list adapter over TeamBean items: each row shows the item's name and a RadioButton
 * that is checked only when its position equals selectPosition. Tapping a row stores that
 * position, reports it through OnLastItemlistener and redraws the visible rows so the check moves.
 * Callers fill the adapter with setData, which also sets the starting selection, and empty it with
 * clearData; a null list yields zero rows. Row views are recycled through the ViewHolder kept in
 * each view's tag.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.adapter;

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
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectChoiceAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty but becomes null after clearData or setData(null); getCount and getItem check
     * for that.
     */
    private List<TeamBean> mDataList = new ArrayList<>();

    /**
     * Index of the checked row; it defaults to 0, so the first row is checked until setData or a
     * tap changes it.
     */
    private int selectPosition;

    private int tag;

    public SelectChoiceAdapter(Context context,int tag, OnLastItemlistener onLastItemlistener) {
        mContext = context;
        this.tag = tag;
        this.itemlistener = onLastItemlistener;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDataList == null ? null : mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a freshly inflated row is scaled and gets a new holder; a recycled view reuses the
        // holder saved in its tag, so it is not scaled a second time.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_item, viewGroup, false);
            if (view instanceof ViewGroup) {
                AbViewUtil.scaleContentView((ViewGroup) view);
            } else {
                AbViewUtil.scaleView(view);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        LogUtil.e("name==" + String.valueOf(mDataList.get(position)));
        // An empty or null name shows the placeholder text instead.
        String name = mDataList.get(position).getName();
        //设置名称
        holder.tvPrivider.setText(TextUtils.isEmpty(name) ? "无" : name);
        //设置选中位置
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                itemlistener.click(position);
                // Redraws so the previously checked row unchecks and the tapped one checks.
                notifyDataSetChanged();
            }
        });
        // Set in both branches because a recycled view keeps the checked state of the row it last
        // showed.
        if (selectPosition == position) {
            holder.ivIcon.setChecked(true);
        } else {
            holder.ivIcon.setChecked(false);
        }

        return view;
    }


    /**
     * A null list clears the rows but keeps the old selectPosition; otherwise the caller's list is
     * kept by reference, so later changes to it appear after the next notify.
     */
    public void setData(List<TeamBean> dataList,int selectPosition) {
        if (dataList == null) {
            mDataList = null;
        } else {
            this.selectPosition = selectPosition;
            mDataList = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the list so getCount returns 0; selectPosition is left as it was.
     */
    public void clearData() {
        if (mDataList != null) {
            mDataList = null;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.iv_icon)
        RadioButton ivIcon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Comes from the constructor and is called on every row tap without a null check, so it must
     * be non-null.
     */
    private OnLastItemlistener itemlistener;

    public interface OnLastItemlistener {
        void click(int pos);
    }

}
