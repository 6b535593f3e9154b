/*
 * Backs a RecyclerView that lists BuyerRequestBean entries, each showing an apply number and a
 * formatted creation time, after one fixed first row that has a placeholder label and no time.
 * Adapter positions are shifted by one against the data list. Row taps go to the callback with the
 * adapter position. The list arrives through setData, which only stores the reference, so the
 * caller must notify the adapter afterwards.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestBean;
import com.zalnemex.backstage.utils.Tools;

import java.util.List;

public class BuyerrequestionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BuyerRequestBean> mDataList;
    /**
     * Receives every row tap, including taps on the fixed first row.
     */
    private callback mCallback;

    public BuyerrequestionAdapter(Context context, callback mcallbs) {
        mContext = context;
        mCallback = mcallbs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row root is scaled by AbViewUtil: scaleContentView when it is a ViewGroup, scaleView
        // otherwise.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_requestion, viewGroup, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else
            AbViewUtil.scaleView(view);
        return new PrividerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof PrividerViewHolder) {
            if (position < 0)
                return;
            PrividerViewHolder holder = (PrividerViewHolder) viewHolder;
            // Row 0 is always the placeholder with the time hidden. Row n shows list item n-1, so
            // position 3 reads mDataList.get(2). Visibility is set on both branches because a
            // recycled holder may come from the other kind of row.
            if (position == 0) {
                holder.tvRequestionNo.setText("无请购单");
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvRequestionNo.setText(mDataList.get(position - 1).getApply_no());
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(Tools.getCreateTime(mDataList.get(position - 1).getCreate_time()));
            }
            holder.llPrivider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.click(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the placeholder row: a null list gives 1,
        // a list of 4 gives 5.
        return mDataList == null ? 1 : mDataList.size() + 1;
    }

    public void setData(List<BuyerRequestBean> list) {
        // Only swaps the reference; call notifyDataSetChanged afterwards so the RecyclerView
        // redraws.
        mDataList = list;
    }

    public interface callback {
        /**
         * position is an adapter position: 0 is the placeholder row, and any n above 0 maps to
         * list index n-1.
         */
        void click(View v, int position);
    }

    static class PrividerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_requestion_no)
        TextView tvRequestionNo;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;

        PrividerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
