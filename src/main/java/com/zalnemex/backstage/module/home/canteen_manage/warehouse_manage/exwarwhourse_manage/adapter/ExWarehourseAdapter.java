/*
 * Backs a RecyclerView of EXWarehourseListBean.ListBean records, one card each. A card shows the
 * code, type description, house and warehouse names, pickup user name, the amount in yuan and the
 * delivery date, with the batch time always hidden. setData stores the list, getItemCount follows
 * it, and onBindViewHolder reads it by position. Card taps go to the Callback with that position,
 * which indexes the list directly.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWarehourseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.Tools;

import java.util.List;

public class ExWarehourseAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EXWarehourseListBean.ListBean> list;
    /**
     * Receives card taps. The position passed in is the list index, because this adapter adds no
     * extra rows.
     */
    private Callback callback;

    public ExWarehourseAdapter(Context context, Callback call) {
        mContext = context;
        callback = call;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while mContext is kept for string resources during
        // binding. The row is scaled by AbViewUtil: scaleContentView for a ViewGroup root,
        // scaleView otherwise.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_exwarehourse_manager, parent, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new WarehourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExWarehourseAdapter.WarehourseViewHolder) {
            if (position < 0)
                return;
            WarehourseViewHolder warehoursingAdapter = (WarehourseViewHolder) holder;
            // position indexes list directly. Rows exist only when getItemCount saw a non-null
            // list, and both methods read the same field.
            EXWarehourseListBean.ListBean warehoursingBean = list.get(position);
            // Batch number is shown and batch time hidden on every bind, so each recycled card
            // ends up in the same state.
            warehoursingAdapter.tvBatchNum.setVisibility(View.VISIBLE);
            warehoursingAdapter.tvBatchNum.setText(warehoursingBean.code);
            warehoursingAdapter.tvBatchTime.setVisibility(View.GONE);
            warehoursingAdapter.tvType.setText(warehoursingBean.typeDesc);
            // House and warehouse names are joined with one space, so "A" and "B" become "A B"; a
            // null part appears as the text null through string concatenation.
            warehoursingAdapter.tvWareHourseName.setText(warehoursingBean.houseName + " " + warehoursingBean.warehouseName);
            warehoursingAdapter.tvMaterialGroup.setText(warehoursingBean.pickUname);
            // amount is in fen; it is formatted as a two-decimal yuan string, then placed into the
            // materail_total resource.
            warehoursingAdapter.tvExwarehourseTotal.setText(mContext.getString(R.string.materail_total,
                    MoneyFormatUtil.format_fen_as_yuan_two_decimal(warehoursingBean.amount)));
            // deliveryDate is turned into display text by Tools.getCreateTime.
            warehoursingAdapter.tvExwarehourseTime.setText(Tools.getCreateTime(warehoursingBean.deliveryDate));
            // A new listener is set on each bind and replaces the one on a recycled card. It
            // reports the position captured when the card was bound.
            warehoursingAdapter.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.click(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no binding happens before setData supplies data.
        return list == null ? 0 : list.size();
    }

    public void setData(List<EXWarehourseListBean.ListBean> list) {
        // Swaps only the reference; call notifyDataSetChanged afterwards for the RecyclerView to
        // redraw.
        this.list = list;
    }

    /**
     * An inner class that is not static, so each holder also keeps a reference to its adapter
     * instance.
     */
    class WarehourseViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_batch_num)
        TextView tvBatchNum;
        @InjectView(R.id.tv_batch_time)
        TextView tvBatchTime;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.ll_warehourse_type)
        LinearLayout llWarehourseType;
        @InjectView(R.id.tv_warehourse_name)
        TextView tvWareHourseName;
        @InjectView(R.id.ll_buy_num)
        LinearLayout llBuyNum;
        @InjectView(R.id.tv_material_group)
        TextView tvMaterialGroup;
        @InjectView(R.id.tv_exwarehourse_total)
        TextView tvExwarehourseTotal;
        @InjectView(R.id.tv_exwarehourse_time)
        TextView tvExwarehourseTime;
        @InjectView(R.id.tv_make_list_time)
        TextView tvMakeListTime;
        @InjectView(R.id.ll_make_list_time)
        LinearLayout llMakeListTime;
        @InjectView(R.id.cv_root)
        CardView cvRoot;

        public WarehourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface Callback {
        /**
         * position is the index into the list last given to setData.
         */
        void click(View v, int position);
    }
}
