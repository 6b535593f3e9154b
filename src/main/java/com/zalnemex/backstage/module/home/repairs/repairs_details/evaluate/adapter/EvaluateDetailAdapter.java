/*
 * Lists score entries as rows, each pairing a text label with a rating bar that shows the entry's
 * value. The list comes from setData and is read directly by getItemCount and onBindViewHolder, so
 * a row's position is its index in that list.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;

import java.util.List;

public class EvaluateDetailAdapter  extends RecyclerView.Adapter<EvaluateDetailAdapter.ItemViewHolder> {
    private List<RepairDetailBeanNew.CmntBean.ScoreBean> mScoreBeanList;
    private Context mContext;

    public EvaluateDetailAdapter(Context context) {
        mContext = context;
    }

    public void setData( List<RepairDetailBeanNew.CmntBean.ScoreBean> scoreBeanList) {
        // Stores the reference only and does not call notifyDataSetChanged, so rows already shown
        // are not rebound by this call alone. A null list leaves the adapter with zero rows.
        mScoreBeanList = scoreBeanList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_evaluate_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);

        return new EvaluateDetailAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mLabel.setText(mScoreBeanList.get(position).label);
        // val is passed to setRating unchanged.
        holder.mRoomRatingbar.setRating(mScoreBeanList.get(position).val);
    }

    @Override
    public int getItemCount() {
        return mScoreBeanList == null ? 0 : mScoreBeanList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.label)
        TextView mLabel;
        @InjectView(R.id.room_ratingbar)
        RatingBar mRoomRatingbar;

        ItemViewHolder(View parent) {
            super(parent);
            ButterKnife.inject(this, parent);
        }
    }
}
