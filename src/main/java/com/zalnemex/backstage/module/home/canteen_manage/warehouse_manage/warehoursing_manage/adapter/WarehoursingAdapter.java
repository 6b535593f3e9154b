/*
 * Shows warehousing records in a RecyclerView, one card per record, and reports taps on a card to
 * a Callback. setData replaces the records with the list held by a WareHoursingListBean.BodyBean,
 * and getItemCount reports its size. onCreateViewHolder inflates and scales a card.
 * onBindViewHolder copies one record's fields into the holder's injected views and wires the tap.
 * The rows on screen change only when the adapter is notified after setData, so the caller must
 * trigger that refresh.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListBean;
import com.zalnemex.backstage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class WarehoursingAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts as an empty list, so the count is 0 before setData. setData may later set it to null.
     */
    private List<WareHoursingListBean.BodyBean.ListBean> list;
    private Callback callback;

    public WarehoursingAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.callback = callback;
        this.list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_warehourse_manage_list, parent, false);
        // Scaling is done once, when the view is created, so recycled holders are not scaled again
        // on bind.
        if (inflate instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) inflate);
        } else {
            AbViewUtil.scaleView(inflate);
        }
        return new WarehourseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, so the cast check passes for each bind.
        if (holder instanceof WarehourseViewHolder && position >= 0) {
            WarehourseViewHolder viewHolder = (WarehourseViewHolder) holder;
            final WareHoursingListBean.BodyBean.ListBean warehoursingBean = list.get(position);
            // Set on every bind so that a recycled card always shows this color.
            viewHolder.tvBatchTime.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
            viewHolder.tvBatchNum.setText(warehoursingBean.getBatch_no());
            viewHolder.tvBatchTime.setText(Tools.getCreateTime(warehoursingBean.getCreate_time()));
            viewHolder.tvType.setText(warehoursingBean.getType_desc());
            viewHolder.tvNum.setText(warehoursingBean.getPurchase_no());
            // The two names are joined with one space, so "A" and "B" show as "A B". A null part
            // prints as "null".
            viewHolder.tvName.setText(warehoursingBean.getHouse_name()+" "+ warehoursingBean.getWarehouse_name());
            viewHolder.tvPerson.setText(warehoursingBean.getSupplier_name());
            // The amount is formatted by MoneyFormatUtil, then placed into the materail_total
            // string resource.
            viewHolder.tvMoney.setText(
                    mContext.getString(
                            R.string.materail_total,
                            MoneyFormatUtil.format_fen_as_yuan_two_decimal(warehoursingBean.getAmount())));
            // A new listener is made on every bind and captures that bind's position. The callback
            // therefore gets the position the row had when it was last bound.
            viewHolder.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.click(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The null case covers a list cleared by setData(null).
        return list == null ? 0 : list.size();
    }

    /**
     * A null body sets the list to null, which makes getItemCount return 0.
     */
    public void setData(WareHoursingListBean.BodyBean list) {
        if(list == null){
            this.list = null;
        }else {
            this.list = list.getList();
        }
    }

    /**
     * The fields are package-private so the injector class can assign them. They are filled by
     * ButterKnife.inject in the constructor.
     */
    class WarehourseViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_batch_num)
        TextView tvBatchNum;
        @InjectView(R.id.tv_batch_time)
        TextView tvBatchTime;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_person)
        TextView tvPerson;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.cv_root)
        CardView cvRoot;

        public WarehourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Gets the tapped card view and the adapter position captured when that card was bound.
     */
    public interface Callback{
        void click(View view,int position);
    }
}
