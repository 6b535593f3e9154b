/*
 * Lists topics as clickable text rows. setData swaps in the topic list and redraws. Each bind sets
 * a topic's name and attaches a new RepairItemClickListener built from the row position and the
 * callback given to the constructor. A tap therefore reaches the caller with the position the row
 * had when it was bound.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.campus_voice.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter extends RecyclerView.Adapter<TopListAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Null until setData runs; getItemCount then returns 0, so onBindViewHolder reads it without a
     * null check.
     */
    private List<TopicBean> mTopicBean;
    /**
     * Holds only the listener made by the latest bind; each row keeps its own listener through
     * setOnClickListener.
     */
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallback;
    /**
     * A null list is stored as an empty list, and either way the rows are redrawn.
     */
    public void setData(List<TopicBean>topicBean){
        if (topicBean==null){
            mTopicBean=new ArrayList<>();
        }else {
            mTopicBean=topicBean;
        }
        notifyDataSetChanged();
    }
    public TopListAdapter(Context context, RepairItemClickListener.Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.topic_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        mMyListener = new RepairItemClickListener(position, mCallback);
        holder.mTopItem.setText(mTopicBean.get(position).name);
        holder.mTopItem.setOnClickListener(mMyListener);
    }

    @Override
    public int getItemCount() {
        return mTopicBean == null ? 0 : mTopicBean.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.topic_item)
        TextView mTopItem;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
