/*
 * Shows scoring targets in a RecyclerView, one row per MyTargetBean with its name, full score,
 * optional remark and a score button. setData replaces the list and redraws every row. Each row's
 * click goes to a MyListener built from that row's position and the shared callback. The
 * isComplete value given to the constructor decides which score the button shows.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;

import java.util.ArrayList;

public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * 0 makes the button show each target's current_score and 1 its score; any other value leaves
     * the button text as it was.
     */
    private int mIsComplete;
    private ArrayList<MyTargetBean> mMyTargetList;
    private MyListener.Callback mCallBack;


    public RateListAdapter(Context context, MyListener.Callback calback, int isComplete) {
        mContext = context;
        mCallBack = calback;
        mIsComplete = isComplete;
    }

    public void setData(ArrayList<MyTargetBean> myTargetList) {
        if (myTargetList == null) {
            mMyTargetList = new ArrayList<>();
        }
        mMyTargetList = myTargetList;
        this.notifyDataSetChanged();

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_rate_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.mGradesItem.setOnClickListener(new MyListener(position, mCallBack));
        String substring = mMyTargetList.get(position).getName()+" (满分"+mMyTargetList.get(position).getFull_score()+"分)";
        holder.mTvItem.setText(substring);
        // the full-score part is drawn in gray
        int bastard = substring.indexOf("(满分");
        // Example: name A with full score 100 gives A (满分100分); the marker starts at index 2, so
        // indices 2 up to the length 10 are grayed. indexOf takes the first match, so a name that
        // itself contains the marker would be grayed from there.
        SpannableStringBuilder builder = new SpannableStringBuilder(substring);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99));
        builder.setSpan(greenSpan, bastard, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvItem.setText(builder);


        // The remark view is hidden when desc is null or empty, and its text is only set when
        // present; hiding it keeps text left over from a recycled holder out of sight.
        holder.mRemarksTv.setVisibility(TextUtils.isEmpty(mMyTargetList.get(position).getDesc())?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(mMyTargetList.get(position).getDesc())){
            holder.mRemarksTv.setText(mMyTargetList.get(position).getDesc());
        }

        switch (mIsComplete) {
            case 0:
                holder.mBtGrades.setText(mMyTargetList.get(position).getCurrent_score()+"分");
                break;
            case 1:
                holder.mBtGrades.setText(mMyTargetList.get(position).getScore()+"分");
                break;
        }


    }


    @Override
    public int getItemCount() {
        // Zero until setData supplies a list, so an adapter built without data shows no rows.
        return mMyTargetList == null ? 0 : mMyTargetList.size();
    }


    /**
     * The fields stay package-visible because the injector class assigns them directly; the
     * constructor binds them as soon as the row view exists.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item)
        TextView mTvItem;
        @InjectView(R.id.bt_grades)
        TextView mBtGrades;
        @InjectView(R.id.grades_item)
        LinearLayout mGradesItem;
        @InjectView(R.id.remarks_tv)
        TextView mRemarksTv;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }
}
