/*
 * Shows a list of message beans in a RecyclerView, one row per item, with its creation time and an
 * "[app name]title" text. Rows are inflated, scaled and handed to ItemViewHolder. Each bind
 * colours the row by its read state and sends taps on both text views to the callback given at
 * construction, tagged with the row position. setData must supply the list before any rows appear.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.adpter;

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
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                             mContext;
    private List<MsgListBean.BodyBean.ListBean> mListBeen;
    private RepairItemClickListener.Callback    mCallback;

    public MsgListAdapter(Context context, RepairItemClickListener.Callback callbackCallback) {
        mContext = context;
        mCallback = callbackCallback;
    }

    /**
     * Keeps the caller's list by reference, and getItemCount and binding read it directly, so
     * edits to that list show on the next bind.
     */
    public void setData(List<MsgListBean.BodyBean.ListBean> listBeen) {
        mListBeen = listBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_message_list_item, parent, false);
        // Scales the inflated row through AbViewUtil before the holder looks up its views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // One listener carrying this position is shared by the time and content views, so a tap on
        // either reports the same row.
        RepairItemClickListener myListener = new RepairItemClickListener(position, mCallback);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            viewHolder.mTime.setText(mListBeen.get(position).getCreate_time());

            // For app name "Shop" and title "Paid", the text becomes "[Shop]Paid".
            String content = "[" + mListBeen.get(position).getApp_name() + "]" + mListBeen.get(position).getMsg_title();
            viewHolder.mContent.setText(content);
            viewHolder.mContent.setOnClickListener(myListener);
            viewHolder.mTime.setOnClickListener(myListener);
            // 0表示未读,1表示已读
            if (mListBeen.get(position).getIs_read() == 0) {//未读
                viewHolder.mContent.setTextColor(mContext.getResources().getColor(R.color.blue_19abff));
                viewHolder.mTime.setTextColor(mContext.getResources().getColor(R.color.blue_19abff));
            } else {
                viewHolder.mContent.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                viewHolder.mTime.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            }


        }
    }

    @Override
    public int getItemCount() {
        // The list is null until setData is called, so no rows show before that.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.time)
        TextView       mTime;
        @InjectView(R.id.content)
        TextView       mContent;
        LinearLayout mItemMsgList;

        public ItemViewHolder(View view) {
            super(view);
            // Fills mTime and mContent from the row view; both ids must exist in the inflated
            // layout.
            ButterKnife.inject(this, view);
        }
    }
}
