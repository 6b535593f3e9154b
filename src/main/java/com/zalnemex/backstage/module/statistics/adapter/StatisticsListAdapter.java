/*
 * Supplies the rows of a statistics list, one per Billboard. Each row shows a 1-based rank, the
 * name, the completed and undone counts, the average time with an hours suffix, and the praise
 * rate, whose column can be hidden. Rows are recycled through a view holder. setData must be
 * called before the list asks for getCount, because the list starts out null.
 */
package com.zalnemex.backstage.module.statistics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.statistics.model.Billboards;

import java.util.ArrayList;

public class StatisticsListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Billboards.Billboard> mList;
    /**
     * 0, the default, shows the feedback-rate column in every row; any other value hides it with
     * GONE.
     */
    private int mVisibility;

    public StatisticsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and does not notify observers, so the caller must call
     * notifyDataSetChanged after changing the data while it is displayed.
     */
    public void setData(ArrayList<Billboards.Billboard> billboards) {
        this.mList = billboards;
    }

    public void setVisibilityFeedbackRate(int visibilityFeedbackRate) {
        this.mVisibility = visibilityFeedbackRate;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a row when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Billboards.Billboard billboard = mList.get(position);
        ItemViewHolder itemViewHolder = null;
        // A row is inflated, has its views looked up and is scaled only when there is no recycled
        // view; recycled rows reuse the holder in their tag and are not scaled again.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            convertView = View.inflate(mContext, R.layout.statistics_item_new, null);
            itemViewHolder.statistics_auto_increase = (TextView) convertView.findViewById(R.id.statistics_auto_increase);
            itemViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            itemViewHolder.tv_completed_num = (TextView) convertView.findViewById(R.id.tv_completed_num);
            itemViewHolder.tv_expire_num = (TextView) convertView.findViewById(R.id.tv_expire_num);
            itemViewHolder.tv_processing_time = (TextView) convertView.findViewById(R.id.tv_processing_time);
            itemViewHolder.tv_feedback_rate = (TextView) convertView.findViewById(R.id.tv_feedback_rate);
            AbViewUtil.scaleContentView((ViewGroup) convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled row may carry the other visibility from its
        // earlier use.
        if (mVisibility == 0) {
            itemViewHolder.tv_feedback_rate.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tv_feedback_rate.setVisibility(View.GONE);
        }

        // Position 0 shows "1", so the rank follows list order.
        itemViewHolder.statistics_auto_increase.setText(String.valueOf(position + 1));

        itemViewHolder.tv_name.setText(billboard.name);
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // taken as a resource id.
        itemViewHolder.tv_completed_num.setText(String.valueOf(billboard.complete_count));
        itemViewHolder.tv_expire_num.setText(String.valueOf(billboard.undone_count));
        // The hours suffix is appended directly, so an avg_time of 2 shows as 2小时.
        itemViewHolder.tv_processing_time.setText(billboard.avg_time + "小时");
        itemViewHolder.tv_feedback_rate.setText(billboard.praise_rate);
        return convertView;
    }

    /**
     * Holds each row's views, found once at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    class ItemViewHolder {
        TextView statistics_auto_increase;
        TextView tv_name;
        TextView tv_completed_num;
        TextView tv_expire_num;
        TextView tv_processing_time;
        TextView tv_feedback_rate;
    }
}
