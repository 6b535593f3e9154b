/*
 * Shows purchase statistics in a RecyclerView. Position 0 is a header with the overall amount, and
 * each later position is one order with its date, item count and amount. setData keeps the latest
 * StatisticsOrderListBean for the header and appends its orders to the accumulated list, and
 * clearData empties that list. Adapter positions are one ahead of list indices, both when binding
 * rows and when reporting clicks to the OnItemClickListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.StatisticsOrderListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单统计
 */
public class MaterialsStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Created empty here and only changed through addAll and clear, never reassigned. So
     * getItemCount always includes the header row.
     */
    private List<StatisticsOrderListBean.StatisticsOrderBean> list = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * The header bind reads data.amount, so setData must run before the header row is bound.
     */
    private StatisticsOrderListBean data;//用来存储统计金额，每条的日期，每条的配送单数.

    public MaterialsStatisticsAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * Appends to the rows already present, which lets successive pages add up. data is always
     * replaced, so the header shows the latest amount. An empty data.list adds nothing but still
     * refreshes, so rows cleared by clearData go away. data and data.list must be non-null.
     */
    public void setData(StatisticsOrderListBean data) {
        this.data = data;
        if (data.list.size() != 0) {
            list.addAll(data.list);
        }
        notifyDataSetChanged();
    }

    public int getDataListSize() {
        return list.size();
    }

    public List<StatisticsOrderListBean.StatisticsOrderBean> getDataList() {
        // Returns the live list rather than a copy. A caller that changes it changes the adapter's
        // rows, which show after the next notify.
        return list;
    }

    public void clearData() {
        // Leaves data, and so the header amount, untouched and does not notify.
        list.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. With 3 orders, positions 1 to 3 are rows for list indices
        // 0 to 2.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        // getItemViewType yields only these two constants, so one of the branches always runs and
        // mHolder is never returned null.
        if (viewType == TYPE_HEADER) {
            // The header is inflated without AbViewUtil scaling, unlike the rows.
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.requisition_details_list_header, parent, false);
            mHolder = new HeadItemView(headerView);
        } else if (viewType == TYPE_NORMAL) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_materials_requisition_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) itemView);
            mHolder = new ItemViewHolder(itemView);
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtil.d("position ＝＝＝＝" + position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).materials_item_.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position-1 turns the adapter position into the list index. Position 1
                    // reports index 0.
                    listener.click(v,position-1);
                }
            });
            // Row at adapter position 1 reads list.get(0). The header never reaches this branch.
            StatisticsOrderListBean.StatisticsOrderBean bean = list.get(position -1);
            ((ItemViewHolder) holder).tv_total.setText("共" + bean.delivery_num + "件");//品目数量
            ((ItemViewHolder) holder).iv_time.setText(bean.delivery_date);
            ((ItemViewHolder) holder).tv_amount.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.amount));
        } else if (holder instanceof HeadItemView) {
            ((HeadItemView) holder).tv_total_amount.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(data.amount));//金额
        }
    }

    @Override
    public int getItemCount() {
        // Two orders give 3 items.
        return list == null ? 0 : list.size() + 1;//多出的一个是表头
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_time)
        TextView iv_time;
        @InjectView(R.id.tv_total)
        TextView tv_total;
        @InjectView(R.id.tv_amount)
        TextView tv_amount;
        @InjectView(R.id.tv_status)
        TextView tv_status;
        @InjectView(R.id.materials_item_)
        LinearLayout materials_item_;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Rows reuse the requisition row layout but hide its status label, which this adapter
            // never fills.
            tv_status.setVisibility(View.GONE);
        }
    }

    class HeadItemView extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_total_amount)
        TextView tv_total_amount;

        HeadItemView(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the index into getDataList, not the adapter position.
         */
        void click(View item, int position);
    }
}
