/*
 * Lists RepairBeanNew.RepairUser entries as "name(count)" rows with one row marked as selected,
 * using the same row layout and colours as AdminRepairDealLeftAdapter. setData supplies the list,
 * and RecyclerView builds and binds the rows. A tap stores that row's position in clickPostion,
 * reports it to the OnClickLeftItemListener and logs it. The selected row shows blue text on
 * white, the rest grey on light grey.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;

import java.util.List;

public class AdminRepairProgressLeftAdapter extends RecyclerView.Adapter<AdminRepairProgressLeftAdapter.ItemViewHolder> {
    private List<RepairBeanNew.RepairUser> list;
    private Context mContext;
    private OnClickLeftItemListener listener;
    /**
     * Index of the selected row; it is 0 until a tap, so the first row starts highlighted.
     */
    private int clickPostion;
    public AdminRepairProgressLeftAdapter (Context mContext, OnClickLeftItemListener listener) {
        super();
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Stores the list by reference; this method raises no change notification to the RecyclerView.
     */
    public void setData(List<RepairBeanNew.RepairUser> data) {
        this.list = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView; the cast on the
        // next line needs the inflated root to be a ViewGroup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_stay_assign_left, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new  ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        RepairBeanNew.RepairUser bean = list.get(position);
        // Each bind sets both colours in either branch, so a recycled holder takes the colours of
        // its new position.
        if (clickPostion == position){
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_0f9cfe));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5f5f5));
        }
        // A user named "B" with count 5 reads "B(5)".
        holder.tv_name.setText(bean.name + "(" + bean.count + ")");
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours follow the new clickPostion only after the rows are bound again.
                clickPostion = position;
                listener.clickLeftItem(position);
                // Both lines log under the tag "position": for the third of seven rows they write
                // "adapter position:2" and "list:7".
                Log.d("position", "adapter position:" + position);
                Log.d("position", "list:" + list.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps list.get in onBindViewHolder from running
        // before setData.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.tv_name)
        TextView tv_name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            listener.clickLeftItem(mPosition);
        }
    }

    public interface OnClickLeftItemListener {
        void clickLeftItem(int position);
    }
}
