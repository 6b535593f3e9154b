/*
 * Shows allocation orders as cards in a RecyclerView. setData hands in the list,
 * onCreateViewHolder inflates and scales a row, and onBindViewHolder fills that row's text from
 * one InventoryAllocationBean. A click on a card goes through a MyListener, which carries the row
 * position to the OnClickItemLinstener given to the constructor. The receiver therefore gets only
 * the clicked view and a position into the list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.bean.InventoryAllocationListBean;
import com.zalnemex.backstage.utils.Tools;

import java.util.List;

/**
 * 兵藏拨调单的适配器
 */

public class InventoryAllocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnClickItemLinstener linstener;
    /**
     * Held by reference from setData and read on every bind; it is null until setData is called.
     */
    private List<InventoryAllocationListBean.InventoryAllocationBean> list;


    public InventoryAllocationAdapter(Context context, OnClickItemLinstener linstener) {
        this.context = context;
        this.linstener = linstener;
    }

    /**
     * 初始化数据
     *
     * @param list 数据集合
     */
    public void setData(List<InventoryAllocationListBean.InventoryAllocationBean> list) {
        // Only swaps the reference and notifies nothing, so the caller must refresh the
        // RecyclerView after calling this.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inventory_allocation, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into list, so list must still be the one whose size
        // getItemCount last reported.
        InventoryAllocationListBean.InventoryAllocationBean inventoryAllocationBean = list.get(position);
        // A null entry leaves the holder's text and click listener as they were. The location line
        // joins houseName and warehouseName with a space, and a null part prints as "null", e.g.
        // "A null".
        if (inventoryAllocationBean != null) {
            ((ItemViewHolder) holder).ll_item.setOnClickListener(new MyListener(position, linstener));
            ((ItemViewHolder) holder).tv_allocation_num.setText(inventoryAllocationBean.applyNo);
            ((ItemViewHolder) holder).tv_submit_time.setText(Tools.getCreateTime(inventoryAllocationBean.createTime));
            ((ItemViewHolder) holder).tv_in_warehourse_name.setText(inventoryAllocationBean.houseName + " " + inventoryAllocationBean.warehouseName);
            // Status 1 colours the text green and every other value yellow, so 0 and 2 both give
            // yellow; the label itself comes from statusDesc.
            if (inventoryAllocationBean.status == 1) {
                ((ItemViewHolder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.green_47e099));
            } else{
                ((ItemViewHolder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.yellow_ffae45));
            }
            ((ItemViewHolder) holder).tv_status.setText(inventoryAllocationBean.statusDesc);
        }
    }


    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before setData has run.
        return list == null ? 0 : list.size();
    }

    /**
     * 列表项的ViewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {


        /**
         * These ids must match the ones used in the injector, which fills the fields while the
         * holder is being constructed.
         */
        @InjectView(R.id.tv_status)
        TextView tv_status;
        @InjectView(R.id.tv_submit_time)
        TextView tv_submit_time;
        @InjectView(R.id.tv_allocation_num)
        TextView tv_allocation_num;
        @InjectView(R.id.tv_in_warehourse_name)
        TextView tv_in_warehourse_name;
        @InjectView(R.id.ll_item)
        CardView ll_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Runs after super so the fields are set before onBindViewHolder casts the holder and
            // uses them.
            ButterKnife.inject(this, itemView);

        }
    }
}
