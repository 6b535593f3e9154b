/*
 * Shows a repair's trace entries in a RecyclerView, drawing row 0 from a head layout and every
 * later row from a body layout. setData stores the caller's list, getItemCount caps the visible
 * rows at two when the flag is 0, getItemViewType picks the layout by position, and
 * onBindViewHolder fills the title and time from the entry at the same index. setData must run
 * before rows are bound, since binding reads the list directly.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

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
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.List;

public class MyDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 0;  //头部
    private static final int TYPE_ITEM = 1;   //内容
    private RepairItemClickListener mMyListener;
    private Context mContext;
    private List<RepairDetailBeanNew.TraceBean> mTraceList;

    private RepairItemClickListener.Callback mCallback;
    private int mFlag =0;  //0 只显示前两条，其他值显示全部

    public MyDetailListAdapter(Context context, RepairItemClickListener.Callback callback, int flag) {
        mContext = context;
        this.mCallback = callback;
        this.mFlag = flag;
    }

    /**
     * Keeps the caller's list reference without notifying the adapter, so the caller has to
     * refresh the view itself afterwards.
     */
    public void setData(List<RepairDetailBeanNew.TraceBean> listBeen) {
        LogUtil.e("" + listBeen.size());
        mTraceList = listBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, and getItemViewType never
        // returns anything else.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_street_mate_detail_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            viewHolder = new HeadItemView(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_street_mate_detail_item_2, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position gets the head layout; for example, three entries with
        // flag 1 map positions 0, 1 and 2 to TOP, ITEM and ITEM.
        return position == 0 ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mMyListener = new RepairItemClickListener(position, mCallback);
        // Body rows read the entry at their own position. The head row reads index 0, which is the
        // same entry, because only position 0 is typed TYPE_TOP.
        if (holder instanceof ItemViewHolder) {
            LogUtil.e(mTraceList.get(position).remark);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The phone and action views are hidden on every bind, so a recycled holder never
            // shows them.
            viewHolder.mPhone2.setVisibility(View.GONE);
            viewHolder.mDetailTraceTitle2.setText(mTraceList.get(position).remark);
            viewHolder.mDetailTraceTime2.setText(mTraceList.get(position).create_time);
            viewHolder.mDetailTraceBtn2.setVisibility(View.GONE);
            String desc = mTraceList.get(position).remark;
            viewHolder.mDetailTraceTitle2.setText(desc);
        } else if (holder instanceof HeadItemView) {
            HeadItemView viewHolder = (HeadItemView) holder;
            viewHolder.title.setText(mTraceList.get(0).remark);
            viewHolder.time.setText(mTraceList.get(0).create_time);
            viewHolder.trace_btn.setVisibility(View.GONE);

            String desc = mTraceList.get(0).remark;
            viewHolder.title.setText(desc);
        }
    }

    @Override
    public int getItemCount() {

        // Worked example: flag 0 with 5 entries returns 2, flag 0 with 1 entry returns 1, any
        // other flag with 5 entries returns 5, and a null list returns 0.
        if (mTraceList != null) {
            if (mFlag ==0) {
            //永远只加载前面两条数据
            if(mTraceList.size()>= 2){
                return (mTraceList == null ? 0 : 2);
            }else{
                return (mTraceList == null ? 0 : mTraceList.size());
            }
        }else{
            //加载全部数据
            return  (mTraceList == null ? 0 : mTraceList.size());
        }
        }
            return 0;
    }

    /**
     * Holder for position 0. ButterKnife.inject fills its fields in the constructor, so they are
     * non-null once the holder exists.
     */
    class HeadItemView extends RecyclerView.ViewHolder {

        @InjectView(R.id.detail_trace_title_1)
        TextView title;
        @InjectView(R.id.detail_trace_time_1)
        TextView time;
        @InjectView(R.id.detail_trace_btn_1)
        TextView trace_btn;


        HeadItemView(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for positions 1 onward, bound the same way. mPhone2 and mDetailTraceBtn2 are bound
     * but hidden during every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.detail_trace_title_2)
        TextView mDetailTraceTitle2;
        @InjectView(R.id.phone_2)
        TextView mPhone2;
        @InjectView(R.id.detail_trace_time_2)
        TextView mDetailTraceTime2;
        @InjectView(R.id.detail_trace_btn_2)
        TextView mDetailTraceBtn2;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
