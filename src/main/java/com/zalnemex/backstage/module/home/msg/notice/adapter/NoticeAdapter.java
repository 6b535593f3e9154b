/*
 * Shows the notice list as RecyclerView rows, each with a title, time, intro text, an optional
 * first image and a "more" area. The list is handed in through setData and read by position in
 * onBindViewHolder. Clicks on the "more" area go to the callback given at construction, tagged
 * with the row's position through RepairItemClickListener. getItemCount reports zero until setData
 * has run.
 */
package com.zalnemex.backstage.module.home.msg.notice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.msg.notice.bean.NoticeListBean;
import com.zalnemex.backstage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<NoticeListBean.BodyBean.ListBean> mListBeen;
    private RepairItemClickListener.Callback mCallback;
    private RepairItemClickListener mMyListener;

    public NoticeAdapter(Context context, RepairItemClickListener.Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Keeps the given list itself as the backing data, so later changes the caller makes to that
     * list show up after the next notify. The argument must not be null, since size() is called on
     * it.
     */
    public void setData(List<NoticeListBean.BodyBean.ListBean> listBeen) {
        if (listBeen.size() == 0) {
            mListBeen = new ArrayList<>();
        }
        mListBeen = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fresh listener per bind carries this row's position, so a recycled holder reports its
        // new position rather than the one it was first bound with. The mMyListener field only
        // holds the most recent one.
        mMyListener = new RepairItemClickListener(position, mCallback);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mTitle.setText(mListBeen.get(position).getTitle());
            itemViewHolder.mTime.setText(mListBeen.get(position).getCreate_time());
            itemViewHolder.mContent.setText(mListBeen.get(position).getIntro());
            // Rows without an image URL hide the image view. The VISIBLE branch is needed because
            // a recycled holder may have been hidden by an earlier row.
            if (StringUtil.isEmpty(mListBeen.get(position).getFirst_img())) {
                itemViewHolder.mFirstImg.setVisibility(View.GONE);
            } else {
                itemViewHolder.mFirstImg.setVisibility(View.VISIBLE);
                Tools.myPicasso(mContext, mContext, mListBeen.get(position).getFirst_img(), itemViewHolder.mFirstImg);
            }
            itemViewHolder.mMore.setOnClickListener(mMyListener);
        }
    }

    @Override
    public int getItemCount() {
        // Zero while setData has not yet been called, so the list can be laid out before any data
        // arrives.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.first_img)
        ImageView mFirstImg;
        @InjectView(R.id.content)
        TextView mContent;
        @InjectView(R.id.more)
        LinearLayout mMore;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
