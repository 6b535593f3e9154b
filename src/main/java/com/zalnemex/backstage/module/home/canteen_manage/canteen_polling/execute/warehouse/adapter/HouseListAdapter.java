/*
 * Feeds a RecyclerView with the house rows of a canteen inspection task. setData stores the list
 * and refreshes; onCreateViewHolder inflates and scales canteen_list_item, and onBindViewHolder
 * fills each holder with the row's name and a completed/total count with a whole-number
 * percentage. A tap on a row goes through MyListener to the callback given at construction,
 * carrying the row position.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.ItemViewHolder> {
    private Context mContext;
    private MyListener.Callback mCallBack;
    private List<HouseListBean.BodyBean> mListBeen;
    private int mObjectType,mEvaluateType,mStatus;

    /**
     * Copies object type, evaluate type and status out of the task bean, so the bean must be
     * non-null; the adapter keeps no reference to the bean itself.
     */
    public HouseListAdapter(Context context, MyListener.Callback callback, TaskBean bean) {
        mContext = context;
        mCallBack = callback;
        mObjectType=bean.getObject_type();
        mEvaluateType=bean.getEvaluate_type();
        mStatus=bean.getStatus();
    }

    /**
     * Replaces the whole list and redraws every row; getItemCount reports zero rows while the
     * stored list is null.
     */
    public void setData(List<HouseListBean.BodyBean> listBeen) {
        if(listBeen==null){
            mListBeen=new ArrayList<>();
        }
        mListBeen=listBeen;
        notifyDataSetChanged();
    }


    @Override
    public HouseListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.canteen_list_item, parent, false);
        // Scales the freshly inflated row once per new holder; recycled holders are not scaled
        // again.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new HouseListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseListAdapter.ItemViewHolder holder, int position) {
        HouseListBean.BodyBean bean=mListBeen.get(position);
        int cCount=bean.getCompleteCount();//已检查数量
        int oCount=bean.getObjectCount();//检查表数量
        // A row with nothing checked shows its count in yellow and any progress shows it in gray;
        // a negative count sets no color here, and its text is cleared below.
        if(cCount==0){
            holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
        }else if(cCount>0){
            holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        }

        // A new listener is set on every bind, so the position it reports matches the row now
        // shown in this recycled holder.
        holder.mDataItem.setOnClickListener(new MyListener(position,mCallBack));
        holder.mData.setText(TextUtils.isEmpty(mListBeen.get(position).getName())?"":mListBeen.get(position).getName());

        String str=mListBeen.get(position).getCompleteCount()+"/"+ mListBeen.get(position).getObjectCount();
        // The integer division runs before the float conversion, so the percentage is truncated: 3
        // of 7 gives 300/7 = 42 and shows "3/7 (42.0%)". A zero total gives 0.0 instead of
        // dividing by zero.
        float f=oCount==0?0:mListBeen.get(position).getCompleteCount()*100/mListBeen.get(position).getObjectCount();
        if (cCount>=0) {
            holder.mNumPercentage.setText(str+" ("+f+"%)");
        } else {
            holder.mNumPercentage.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return mListBeen==null?0:mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.data)
        TextView mData;
        @InjectView(R.id.num_percentage)
        TextView mNumPercentage;
        @InjectView(R.id.data_item)
        LinearLayout mDataItem;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }
}
