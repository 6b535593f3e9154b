/*
 * Feeds partition rows to a RecyclerView. setData replaces the list and refreshes,
 * onCreateViewHolder inflates and scales each row, and onBindViewHolder fills in the name, a
 * completed-over-total count with its percentage, and a click listener that carries the row
 * position. The count's text color comes from the task status, which the constructor captures
 * once, so every row shares one color.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区管理适配器
 */
public class PartitionAdapter extends RecyclerView.Adapter<PartitionAdapter.ItemViewHolder> {
    private Context mContext;
    private MyListener.Callback mCallBack;
    private List<PartionBean.BodyBean> mList;
    /**
     * Status taken from the TaskBean; values 1 to 6 pick a color, and any other value leaves the
     * count's color as the layout or an earlier binding set it.
     */
    private int mStatus = 0;

    /**
     * status must not be null, and only its status value is kept.
     */
    public PartitionAdapter(Context context, MyListener.Callback callBack, TaskBean status) {
        mContext = context;
        mCallBack = callBack;
        mStatus = status.getStatus();
    }

    public void setData(List<PartionBean.BodyBean> list) {
        // A null list is replaced by an empty one, so after the first call neither binding nor
        // counting sees null.
        if (list == null) mList = new ArrayList<>();
        else
            mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.canteen_list_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) rootView);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Each bind sets a new listener, so a recycled row reports its current position rather
        // than the one it was first bound to.
        holder.mDataItem.setOnClickListener(new MyListener(position, mCallBack));
        holder.mData.setText(TextUtils.isEmpty(mList.get(position).getName()) ? "" :
                mList.get(position).getName());
        // Statuses 1 and 2 give yellow, 3 and 4 green, and 5 and 6 gray.
        switch (mStatus) {
            case 1:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .yellow_ffae45));
                break;
            case 2:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .yellow_ffae45));
                break;
            case 3:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .green_5be1a3));
                break;
            case 4:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .green_5be1a3));
                break;
            case 5:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .gray_99));
                break;
            case 6:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color
                        .gray_99));
                break;
        }
        // For example, 3 completed of 4 objects gives "3/4".
        String portion= mList.get(position).getCompleteCount() + "/" + mList.get(position).getObjectCount();
        // With zero objects only the bare count is shown, which avoids dividing by zero.
        if (mList.get(position).getObjectCount()==0){
            holder.mNumPercentage.setText(portion);
        }else {
            // Multiplying by 100 before dividing gives the percentage; for example, 1 of 2 gives
            // 100/2 = 50, shown as "1/2 (50.0%)".
            float percent= mList.get(position).getCompleteCount()*100/mList.get(position).getObjectCount();
            holder.mNumPercentage.setText(portion + " (" +percent+ "%)");
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 until setData has been called.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the name text, the count text and the clickable row container, bound by id when the
     * holder is built.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.data)
        TextView mData;
        @InjectView(R.id.num_percentage)
        TextView mNumPercentage;
        @InjectView(R.id.data_item)
        LinearLayout mDataItem;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
