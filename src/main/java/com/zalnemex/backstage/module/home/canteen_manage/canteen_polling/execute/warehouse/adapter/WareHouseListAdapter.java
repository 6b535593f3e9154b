/*
 * Shows the warehouses of one inspection task in a RecyclerView. setData swaps the list and
 * redraws it. Each bound row shows the warehouse name and, for inspected rows, either a score with
 * 分 or 已检, chosen by the evaluate type given to the constructor. A tap on a row reaches the
 * callback through MyListener with the row position.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter;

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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.WareHouseBean;

import java.util.ArrayList;
import java.util.List;

public class WareHouseListAdapter extends RecyclerView.Adapter<WareHouseListAdapter.ItemViewHolder> {
    private Context mContext;
    private List<WareHouseBean> mListBeen;
    private MyListener.Callback linstener;
    private int evaluate_type;//1为加扣分 0为扣分

    /**
     * The evaluate type is fixed for the adapter's life, so showing rows under another type needs
     * a new adapter.
     */
    public WareHouseListAdapter(Context context,int  evaluate_type, MyListener.Callback listener) {
        mContext = context;
        linstener = listener;
        this.evaluate_type = evaluate_type;
    }

    /**
     * Replaces the list and redraws every row; a null list yields zero rows through getItemCount.
     */
    public void setData(List<WareHouseBean> listBeen) {
        if(listBeen==null){
            mListBeen=new ArrayList<>();
        }
        mListBeen=listBeen;
        notifyDataSetChanged();
    }


    @Override
    public WareHouseListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, then
        // scales it once per new holder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_list, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new WareHouseListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WareHouseListAdapter.ItemViewHolder holder, int position) {
        // Each bind sets a fresh listener, so a recycled holder reports its current position
        // rather than the one it was created for.
        holder.mDataItem.setOnClickListener(new MyListener(position,linstener));
        holder.mTvWareHourseName.setText(mListBeen.get(position).warehouseName);

        // Text is set only for rows with isInspected == 1. Any other value clears the percentage
        // view's text.
        if(mListBeen.get(position).isInspected == 1){
            // Only this evaluate type shows the numeric score with the 分 suffix. Every other type
            // shows 已检.
            if(evaluate_type == Constant.MATE_FLAG){
                //显示分数
                holder.mTvNumPercentage.setText(mListBeen.get(position).score+"分");
            }else {
                holder.mTvNumPercentage.setText("已检");
            }

        }else {
            // Clearing is needed because holders are reused; an uninspected row would otherwise
            // keep the score or label of the row shown before it.
            holder.mTvNumPercentage.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mListBeen==null?0:mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_warehourse_name)
        TextView mTvWareHourseName;
        @InjectView(R.id.num_percentage)
        TextView mTvNumPercentage;
        @InjectView(R.id.data_item)
        LinearLayout mDataItem;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }
}
