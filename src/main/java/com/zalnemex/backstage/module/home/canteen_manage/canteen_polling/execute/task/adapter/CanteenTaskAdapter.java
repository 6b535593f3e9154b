/*
 * Shows canteen inspection tasks in a RecyclerView, with one inflated and scaled row per list
 * entry. setData replaces the list and refreshes every row. onBindViewHolder fills a row's title,
 * times, status text and a completed/total progress string, and colors the status by its code. Row
 * clicks, and for some statuses clicks on the finish button, go to the shared callback through
 * MyListener with the row position. The flag given at construction decides whether the finish
 * button is shown in any row.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;

import java.util.ArrayList;
import java.util.List;

public class CanteenTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed to setData; it stays null until setData is first called.
     */
    private List<CanteenTaskBean.BodyBean.ListBean> mListBeen;
    private Context mContext;
    private MyListener.Callback mCallBack;
    /**
     * Only the value 1 makes the finish button visible; any other value hides it in every row.
     */
    private int mFlag;//标记id

    public CanteenTaskAdapter(Context context, MyListener.Callback callback, int flag) {
        mContext = context;
        mCallBack = callback;
        mFlag = flag;
    }

    /**
     * A null list is replaced by a new empty list, so the adapter then shows zero rows.
     */
    public void setData(List<CanteenTaskBean.BodyBean.ListBean> listBeen) {
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        } else {
            mListBeen = listBeen;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_polling_new_item, parent, false);
        // Rescales the inflated row through AbViewUtil before the holder binds its child views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.mNameLayout.setVisibility(View.GONE);
            viewHolder.mPollingFinish.setVisibility(mFlag == 1 ? View.VISIBLE : View.GONE);
            // The position is captured at bind time, so the callback receives this row's index
            // into mListBeen.
            viewHolder.mPollingItem.setOnClickListener(new MyListener(position, mCallBack));
            viewHolder.mTitleTv.setText(TextUtils.isEmpty(mListBeen.get(position).getProjectName()) ? "" : mListBeen.get(position).getProjectName());
            viewHolder.mTvStartTime.setText(TextUtils.isEmpty(mListBeen.get(position).getStartTime()) ? "" : mListBeen.get(position).getStartTime());
            viewHolder.mTvStopTime.setText(TextUtils.isEmpty(mListBeen.get(position).getEndTime()) ? "" : mListBeen.get(position).getEndTime());
            viewHolder.mPollingPresent.setText(TextUtils.isEmpty(mListBeen.get(position).getStatusDesc()) ? "" : mListBeen.get(position).getStatusDesc());
            String completeCount = mListBeen.get(position).getCompleteCount() + "/" + mListBeen.get(position).getObjectCount();
            // A zero total skips the percentage, which would otherwise divide by zero; for
            // example, 0 of 0 shows just "0/0".
            if (mListBeen.get(position).getObjectCount() == 0) {
                viewHolder.mTvProgress.setText(completeCount);
            } else {
                // integer percentage, widened to float
                float percent = mListBeen.get(position).getCompleteCount() * 100 / mListBeen.get(position).getObjectCount();
                viewHolder.mTvProgress.setText(completeCount + "(" + percent + "%)");
            }
            // Holders are reused across rows, so any earlier finish listener is removed before the
            // status decides whether to attach a new one.
            viewHolder.mPollingFinish.setOnClickListener(null);
            viewHolder.mPollingFinish.setClickable(false);
            // Statuses 2 to 4 make the finish button clickable, and 1, 5 and 6 only set the color.
            // Any other status leaves the color from the row this holder showed before.
            switch (mListBeen.get(position).getStatus()) {
                case 1:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                    break;
                case 2:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                    // Uses the same callback as the row click, with the same position.
                    viewHolder.mPollingFinish.setOnClickListener(new MyListener(position, mCallBack));
                    break;
                case 3:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                    viewHolder.mPollingFinish.setOnClickListener(new MyListener(position, mCallBack));
                    break;
                case 4:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                    viewHolder.mPollingFinish.setOnClickListener(new MyListener(position, mCallBack));
                    break;
                case 5:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                    break;
                case 6:
                    viewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has been called.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    /**
     * ButterKnife.inject fills its fields in the constructor, so they are non-null once the holder
     * exists.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.polling_finish)
        TextView mPollingFinish;
        @InjectView(R.id.title_tv)
        TextView mTitleTv;
        @InjectView(R.id.polling_present)
        TextView mPollingPresent;
        @InjectView(R.id.name_layout)
        LinearLayout mNameLayout;
        @InjectView(R.id.tv_start_time)
        TextView mTvStartTime;
        @InjectView(R.id.tv_stop_time)
        TextView mTvStopTime;
        @InjectView(R.id.tv_progress)
        TextView mTvProgress;
        @InjectView(R.id.polling_item_)
        LinearLayout mPollingItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
