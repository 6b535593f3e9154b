/*
 * Shows one row for each canteen entry of a polling task. Each row gets the entry's name, a
 * colored status text and a click handler that reports its position. The constructor reads the
 * task's object type, evaluate type and status once from the TaskBean. Every row shares these
 * values, so they set the color and the text format for the whole list. setData puts in a new list
 * and redraws the rows, and getItemCount reports zero rows while no list is set.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter;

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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

public class CanteenListAdapter extends RecyclerView.Adapter<CanteenListAdapter.ItemViewHolder> {

    private Context mContext;
    private List<CanteenListBean.BodyBean> mListBeen;
    /**
     * Passed to each row's MyListener together with that row's position, so clicks come back as an
     * index into the current list.
     */
    private MyListener.Callback mCallBack;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.data)
        TextView mData;
        @InjectView(R.id.num_percentage)
        TextView mNumPercentage;
        @InjectView(R.id.data_item)
        LinearLayout mDataItem;

        ItemViewHolder(View view) {
            super(view);
            // Fills the three fields from the inflated view through the generated injector for
            // this holder.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Copied from the TaskBean in the constructor; no setter changes them afterwards.
     */
    private int objectType = 0;
    private int evaluateType = 0;
    private int mStatus = 0;

    public CanteenListAdapter(Context context, MyListener.Callback callBack, TaskBean taskBean) {
        mContext = context;
        mCallBack = callBack;
        objectType = taskBean.getObject_type();
        evaluateType = taskBean.getEvaluate_type();
        mStatus = taskBean.getStatus();
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is bound again
     * against the new entries.
     */
    public void setData(List<CanteenListBean.BodyBean> listBeen) {
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        }
        mListBeen = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.canteen_list_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.mDataItem.setOnClickListener(new MyListener(position, mCallBack));
        holder.mData.setText(TextUtils.isEmpty(mListBeen.get(position).getName()) ? "" : mListBeen.get(position).getName());
        // text color depends on the task status
        switch (mStatus) {
            // Statuses 1 and 2 give yellow, 3 and 4 green, 5 and 6 gray. Any other status keeps
            // the color from the layout or from a recycled row.
            case 1:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                break;
            case 2:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                break;
            case 3:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                break;
            case 4:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                break;
            case 5:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                break;
            case 6:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                break;
        }
        // For a canteen task, an inspected entry shows its score followed by 分 or the text 已检, and
        // any other entry shows blank text. An evaluate type that matches neither flag leaves the
        // text untouched.
        switch (objectType) {
            case Constant.POLLING_CANTEEN:
                switch (evaluateType) {
                    case Constant.MATE_FLAG:
                        holder.mNumPercentage.setText(mListBeen.get(position).getIsInspected() == 1 ? mListBeen.get(position).getScore() + "分" : "");
                        break;
                    case Constant.CHOOSE_FLAG:
                        holder.mNumPercentage.setText(mListBeen.get(position).getIsInspected() == 1 ? "已检" : "");
                        break;
                }
                break;
            case Constant.POLLING_WINDOW:
                String text = mListBeen.get(position).getCompleteCount() + "/" + mListBeen.get(position).getObjectCount();
                if (mListBeen.get(position).getObjectCount() == 0) {
                    holder.mNumPercentage.setText(text);
                } else {
                    // This line runs only when the object count is nonzero, so the division never
                    // divides by zero. For 1 completed out of 4, the row reads 1/4 (25.0%).
                    float presenter = mListBeen.get(position).getCompleteCount() * 100 / mListBeen.get(position).getObjectCount();
                    holder.mNumPercentage.setText(text + " (" + presenter + "%)");
                }
                break;
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so no row is bound before a list is set.
        return mListBeen == null ? 0 : mListBeen.size();
    }
}
