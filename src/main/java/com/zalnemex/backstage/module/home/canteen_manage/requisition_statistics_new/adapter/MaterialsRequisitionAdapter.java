/*
 * Shows requisition orders in a RecyclerView, one row per order, with creation time, item count,
 * amount and a status label. The caller passes the click Callback to the constructor and the rows
 * to setData. setData only stores the reference and does not notify the RecyclerView, so the
 * caller must refresh it. onCreateViewHolder inflates and scales each row. onBindViewHolder fills
 * the row from list and attaches a MyListener that hands the row's position back to the Callback.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.Tools;

import java.util.List;

/**
 * 领料单
 */
public class MaterialsRequisitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Callback mCallBack;
    /**
     * Holds the caller's list by reference and is null until setData runs. getItemCount treats
     * null as zero rows, so no bind reads it then.
     */
    private List<MaterialsRequisitionBean.MaterialsRequisitionOrderBean> list;

    public MaterialsRequisitionAdapter(Context context, Callback callback) {
        mContext = context;
        this.mCallBack = callback;
    }

    public void setData(List<MaterialsRequisitionBean.MaterialsRequisitionOrderBean> list) {
        this.list = list;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_materials_requisition_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) mView);
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds ItemViewHolder, so this check always passes. Each
        // bind sets a new MyListener, so a click reports the position from the latest bind.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).materials_item_.setOnClickListener(new MyListener(position));
            // list must hold an entry at this position. It is read without a bounds or null check.
            MaterialsRequisitionBean.MaterialsRequisitionOrderBean bean = list.get(position);
            ((ItemViewHolder) holder).iv_time.setText(bean.create_time);
            ((ItemViewHolder) holder).tv_total.setText("共" + bean.count + "件");//品目数量
            // Status 1 gets green text on the shape_border_bg frame. Any other status, including 0
            // or a negative value, gets gray text on the gray frame.
            if (bean.status == 1) {
                ((ItemViewHolder) holder).tv_status.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                Tools.setBackgroundResourceWithPadding(((ItemViewHolder) holder).tv_status, R.drawable.shape_border_bg);
            } else {
                ((ItemViewHolder) holder).tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                Tools.setBackgroundResourceWithPadding(((ItemViewHolder) holder).tv_status, R.drawable.shape_border_gray_bg);
            }
            ((ItemViewHolder) holder).tv_status.setText(bean.status_desc);//状态展示
            // An amount of -1 means no amount, so ￥-- is shown and the formatter is not called.
            // Any other value, 0 included, goes through MoneyFormatUtil.
            if (bean.amount == -1) {
                ((ItemViewHolder) holder).tv_amount.setText("￥--");//金额
            } else {
                ((ItemViewHolder) holder).tv_amount.setText("￥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.amount));//金额
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The constructor fills these fields through ButterKnife.inject. iv_time holds the tv_time
     * view.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_time)
        TextView iv_time;
        @InjectView(R.id.tv_total)
        TextView tv_total;
        @InjectView(R.id.tv_amount)
        TextView tv_amount;
        @InjectView(R.id.tv_status)
        TextView tv_status;
        @InjectView(R.id.materials_item_)
        LinearLayout materials_item_;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Receives the clicked row view and the adapter position captured when the row was bound.
     */
    public interface Callback {
        public void click(View view, int position);
    }

    /**
     * 监听
     */
    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int pPosition) {
            mPosition = pPosition;
        }

        @Override
        public void onClick(View v) {
            // mCallBack is not checked for null, so the constructor needs a non-null callback or a
            // click throws NullPointerException.
            mCallBack.click(v, mPosition);
        }
    }
}
