/*
 * Lists grading targets as score rows. Each row shows the target's name with a grayed full-score
 * suffix, the awarded score, and an optional remark. setData replaces the list and redraws all
 * rows. Before setData is called, the count is 0. The right arrow is hidden on every bind, and the
 * image view is never set here.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryGradeAdapter extends
        RecyclerView.Adapter<PollingHistoryGradeAdapter.ItemViewHolder> {

    private Context mContext;
    private List<ChooseGradeBean.BodyBean.TargetListBean> mTargetList;

    public PollingHistoryGradeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_rate_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    /**
     * A null list becomes an empty one. A non-null list is kept by reference, and then all rows
     * are redrawn.
     */
    public void setData(List<ChooseGradeBean.BodyBean.TargetListBean> list) {
        if (list == null) {
            mTargetList = new ArrayList<>();
        } else {
            mTargetList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The label joins the name and the full score. For example, name "Safety" and full score
        // 10 give "Safety (满分10分)".
        String text = mTargetList.get(position).getName()
               + " (满分" + mTargetList.get(position).getFullScore() + "分)";
        holder.mTvItem.setText(text);
        // The gray span starts at the first "(满分" and runs to the end of the text. For "Safety
        // (满分10分)", bstart is 7, so only the parenthesised part is grayed. If the name itself
        // contained "(满分", the span would start inside the name.
        int bstart = text.indexOf("(满分");
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text inserted at either edge
        // of the range.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)),bstart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvItem.setText(style);

        // The awarded score is shown with the "分" unit appended. For example, a score of 8 reads
        // "8分".
        holder.mBtGrades.setText(mTargetList.get(position).getScore() + "分");

        // The remark shows only when both the description info and its text are non-null. An empty
        // string still leaves the view visible but blank.
        if(mTargetList.get(position).getDescInfo() != null) {
            holder.mRemarksTv.setVisibility(mTargetList.get(position).getDescInfo().getDesc() == null ? View.GONE:View.VISIBLE);
            holder.mRemarksTv.setText(mTargetList.get(position).getDescInfo().getDesc());
        } else {
            holder.mRemarksTv.setVisibility(View.GONE);
        }

        // The arrow is hidden on every bind, including on recycled rows.
        holder.mArrRight.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Before any setData call the list is null, so no rows are shown.
        if(mTargetList == null)return 0;
        return mTargetList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_item)
        TextView mTvItem;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.bt_grades)
        TextView mBtGrades;
        @InjectView(R.id.arr_right)
        ImageView mArrRight;
        @InjectView(R.id.remarks_tv)
        TextView mRemarksTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


    }
}
