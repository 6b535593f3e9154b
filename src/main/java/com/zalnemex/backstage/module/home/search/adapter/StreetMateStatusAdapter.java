/*
 * Shows a processing trace as a list whose position 0 is a header row and whose later rows each
 * show one TraceInfo's description and creation time. The caller builds it with a context and
 * hands in the trace through setData. RecyclerView then calls getItemViewType, onCreateViewHolder
 * and onBindViewHolder for each position. The row count is fixed at four, so rows 1 to 3 map to
 * entries 0 to 2 and later entries never show. setData stores the bean without notifying the list,
 * so rows already bound keep their text until they are rebound.
 */
package com.zalnemex.backstage.module.home.search.adapter;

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
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.TraceDetailBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.TraceInfo;

public class StreetMateStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Source for the item rows; null until setData runs, and while it is null every item row is
     * left unbound.
     */
    private TraceDetailBean trace;

    public StreetMateStatusAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header type; every other position is an item, whether or not
        // the trace has an entry for it.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_street_mate_detail_item_2, parent, false);
            // Replaces the inflated params with full-width, content-height ones so each trace row
            // spans the list; the header keeps its inflated params.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AbViewUtil.scaleContentView((ViewGroup) itemView);
            holder = new ItemViewHolder(itemView);
        }
        else if (viewType == TYPE_HEAD){
            View footView = LayoutInflater.from(mContext).inflate(R.layout.activity_street_mate_detail_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) footView);
            holder = new HeadViewHolder(footView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check passes only when the list has at least position entries. For example,
        // with two entries, positions 1 and 2 read entries 0 and 1, while position 3 fails (2 < 3)
        // and keeps its old text.
        if (holder instanceof ItemViewHolder){
            // With no trace entry for the row, it keeps whatever text its layout or an earlier bind
            // left in it.
            if (trace == null || trace.getTraceList() == null || trace.getTraceList().size() < position){
                return;
            }
            // Offset by the header row, so row 1 shows the first entry.
            TraceInfo traceInfo = trace.getTraceList().get(position - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // Only title and time are filled; phone keeps whatever the layout sets, and detail was
            // hidden when the holder was built.
            itemViewHolder.title.setText(traceInfo.getDesc());
            itemViewHolder.time.setText(traceInfo.getCreateTime());
        }
        if (holder instanceof HeadViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // Because the count never reads trace, positions 0 to 3 are laid out and bound even before
        // setData is called.
        return 4;
    }

    /**
     * A null bean, or one whose trace list is null, leaves every item row unbound at the next
     * bind.
     */
    public void setData(TraceDetailBean trace){
        this.trace = trace;
    }

    /**
     * Header-row holder; its two views are bound by the generated injector during construction.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.detail_trace_title_1)
        TextView title;
        @InjectView(R.id.detail_trace_time_1)
        TextView time;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Trace-row holder; after binding its four views it sets detail to GONE, so that view takes no
     * space in any item row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.detail_trace_btn_2)
        TextView detail;
        @InjectView(R.id.detail_trace_title_2)
        TextView title;
        @InjectView(R.id.phone_2)
        TextView phone;
        @InjectView(R.id.detail_trace_time_2)
        TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            detail.setVisibility(View.GONE);
        }
    }


    public interface Callback {
        void click(View view, int position);
    }

}
