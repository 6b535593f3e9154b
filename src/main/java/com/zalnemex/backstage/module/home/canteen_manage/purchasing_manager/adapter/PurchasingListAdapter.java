/*
 * Shows a RecyclerView list of purchase orders, one card per PurchasingBean. The list starts empty
 * and is replaced wholesale through setData. onCreateViewHolder inflates and scales one row
 * layout. onBindViewHolder fills that row's text fields, colours the status, and wires a tap on
 * the card to the Callback passed to the constructor. The callback receives the clicked view and
 * the row position, so the caller maps the tap back to its own data.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean.PurchasingListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext is used for string and colour resources when binding, and callback receives every card
 * tap.
 */
public class PurchasingListAdapter extends RecyclerView.Adapter {
    private List<PurchasingListBean.PurchasingBean> list;
    private Context mContext;
    private Callback callback;

    public PurchasingListAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.callback = callback;
        this.list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with parent lets the layout's size parameters apply while the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_purchasing_manage_list,
                parent,
                false
        );
        // Scaling depends on the root's type: a ViewGroup root goes to scaleContentView, and any
        // other view goes to scaleView.
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only ItemViewHolder rows with a non-negative position are filled. Any other holder is
        // left as it is.
        if (holder instanceof ItemViewHolder && position >= 0) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            PurchasingListBean.PurchasingBean item;
            item = list.get(position);
            // String concatenation turns a null houseName or warehouseName into the text "null".
            // For example, "A" and "B" give "A B".
            viewHolder.tvWarehourseName.setText(item.houseName + " " + item.warehouseName);
            viewHolder.tvCreationTime.setText(Tools.getCreateTime(item.createTime));
            viewHolder.tvPurchasingNum.setText(item.orderNo);
            viewHolder.tvName.setText(item.createUname);
            // The amount in the bean is an int. It is formatted by MoneyFormatUtil and placed into
            // the materail_total string template.
            viewHolder.tvPurchasingTotal.setText(mContext.getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(item.amount)));
            // The listener captures the position from bind time. If rows shift without a rebind,
            // the callback gets the old index.
            viewHolder.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.click(v, position);
                }
            });
            // A status of exactly 1 gets green text. Every other value, including 0 and negatives,
            // gets yellow.
            if (item.status == 1) {
                ((ItemViewHolder) holder).tvStatus.setTextColor(mContext.getResources().getColor(R.color.green_47e099));
            } else {
                ((ItemViewHolder) holder).tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
            }
            viewHolder.tvStatus.setText(item.statusDesc);
        }
    }

    @Override
    public int getItemCount() {
        // This null check matters because setData stores whatever it is given, including null,
        // which yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list reference without copying it and makes no notify call. Rows change
     * only once the caller triggers a refresh.
     */
    public void setData(List<PurchasingListBean.PurchasingBean> datas) {
        this.list = datas;
    }

    /**
     * Holds one row's views. ButterKnife.inject fills them in the constructor, so they are set
     * before any bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_purchasing_num)
        TextView tvPurchasingNum;
        @InjectView(R.id.tv_status)
        TextView tvStatus;
        @InjectView(R.id.tv_warehourse_name)
        TextView tvWarehourseName;
        @InjectView(R.id.tv_purchasing_total)
        TextView tvPurchasingTotal;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_creation_time)
        TextView tvCreationTime;
        @InjectView(R.id.cv_root)
        CardView cvRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives each card tap with the view and the adapter position it was bound at.
     */
    public interface Callback {
        void click(View v, int position);
    }
}
