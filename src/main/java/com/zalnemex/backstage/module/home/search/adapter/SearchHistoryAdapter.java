/*
 * Backs a RecyclerView of search strings followed by one extra footer row, and reports every tap
 * to a Callback with the tapped position. getItemCount adds the footer, and getItemViewType marks
 * the last position as the footer and picks the row layout from the flag. onCreateViewHolder
 * inflates and scales the matching layout. onBindViewHolder fills the text and attaches a
 * MyListener that holds the position.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面的历史记录列表和搜索结果列表的适配器
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 底部item
    private static final int TYPE_FOOTER = 1;
    // 显示数据
    private static final int TYPE_ITEM = 0;
    //显示带头部的分割线的数据
    private static final int TYPE_ITEM_WITH_HEAD=2;

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and changes made there show at the next rebind.
     */
    private List<String> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Compared with Constant.SEARCH_POEOPLE_HISTORY; a match gives every non-footer row the layout
     * with a head divider.
     */
    private int mFlag=0;

    // 回调接口
    private Callback mCallBack;

    /**
     * 点击事件监听回调接口
     */
    public interface Callback {
        void click(View v, int index);
    }

    public SearchHistoryAdapter(Context context, List<String> list,int flag, Callback callback) {
        this.mContext = context;
        this.mList = list;
        this.mFlag=flag;
        this.mCallBack = callback;
    }

    //设置列表显示的item种类
    @Override
    public int getItemViewType(int position) {
        // The footer is checked before the flag so it always wins: with three strings the count is
        // 4 and position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else if(mFlag==Constant.SEARCH_POEOPLE_HISTORY){
            return TYPE_ITEM_WITH_HEAD;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type other than the three that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        // 加载布局
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.text_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) itemView);
            holder = new ItemViewHolder(itemView);
        }else if(viewType==TYPE_ITEM_WITH_HEAD){
            View itemView= LayoutInflater.from(mContext).inflate(R.layout.text_item_with_head,parent,false);
            AbViewUtil.scaleContentView((ViewGroup) itemView);
            holder=new ItemWithHeadViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View footView = LayoutInflater.from(mContext).inflate(R.layout.text_item_center, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) footView);
            holder = new FootViewHolder(footView);
        }
        return holder;
    }

    /**
     * Each bind creates a fresh listener, replacing the one left from the holder's previous
     * position after recycling.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTextItem.setText(String.valueOf(mList.get(position)));
            ((ItemViewHolder) holder).mTextItem.setOnClickListener(new MyListener(position));
        }else if(holder instanceof ItemWithHeadViewHolder){
            ((ItemWithHeadViewHolder) holder).mTextItem2.setText(mList.get(position));
            ((ItemWithHeadViewHolder) holder).mTextItem2.setOnClickListener(new MyListener(position));
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).text_item_center.setOnClickListener(new MyListener(position));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the footer; a null list gives 0, so no
        // footer row is shown either.
        return mList != null ? mList.size() + 1 : 0;
    }

    /**
     * Captures the position at bind time. The footer's listener gets the list size as its index,
     * so the callback can tell the footer apart from the string rows.
     */
    class MyListener implements View.OnClickListener {

        private int mPosition;

        public MyListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            mCallBack.click(v, mPosition);
        }
    }


    /**
     * 普通数据item
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView mTextItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTextItem = (TextView) itemView.findViewById(R.id.text_item);
        }
    }

    class ItemWithHeadViewHolder extends RecyclerView.ViewHolder{
        TextView mTextItem2;
        public ItemWithHeadViewHolder(View itemView){
            super(itemView);
            mTextItem2=(TextView)itemView.findViewById(R.id.text_item_with_head);
        }
    }

    /**
     * 底部item
     */
    class FootViewHolder extends RecyclerView.ViewHolder {

        TextView text_item_center;

        public FootViewHolder(View itemView) {
            super(itemView);
            text_item_center = (TextView) itemView.findViewById(R.id.text_item_center);
        }
    }

}
