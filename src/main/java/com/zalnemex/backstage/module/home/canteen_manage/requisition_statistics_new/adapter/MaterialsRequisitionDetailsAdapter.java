/*
 * Lists the material lines of one order in a RecyclerView, one row per Materials entry. The type
 * given to the constructor picks which fields each row shows. Type 0 uses unit, unit_price, count
 * and amount; any other value uses delivery_unit, delivery_price, delivery_num and total_amount.
 * setData stores the list without notifying. Every row is inflated from the same layout into an
 * ItemViewHolder, and clicks go through MyListener to the Callback, which may be null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;

import java.util.List;

/**
 * 领料单详情
 */
public class MaterialsRequisitionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * view的类型
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private List<Materials> list;
    private View mHeaderView;
    private Context mContext;
    private Callback mCallBack;
    /**
     * Fixed at construction. onBindViewHolder tests only for 0, so any non-zero value takes the
     * delivery branch.
     */
    private int mType;

    public MaterialsRequisitionDetailsAdapter(Context context,int type, Callback callback) {
        mContext = context;
        mCallBack = callback;
        mType = type;
    }

    public void setData(List<Materials> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_materials_requisition_details_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) mView);
        // viewType is ignored, so every holder created here is an ItemViewHolder.
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row's MyListener is replaced on every bind, so it carries the position of the latest
        // bind.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).materials_item_.setOnClickListener(new MyListener(position));
            Materials bean = list.get(position);
            if (mType == 0) {// 0领料单详情  1配送单详情
                ((ItemViewHolder) holder).tv_name.setText(bean.name);
                // Without a standard the unit shows alone: unit kg gives "( kg)". With standard
                // 500g it gives "( 500g/kg)". There is a space after the opening bracket only.
                if (TextUtils.isEmpty(bean.standard)) {
                    ((ItemViewHolder) holder).tv_unit.setText("( " + bean.unit + ")");          //单位
                } else {
                    ((ItemViewHolder) holder).tv_unit.setText("( " + bean.standard + "/" + bean.unit + ")");          //单位
                }
                // A unit_price of -1 hides every number: the price shows only the currency sign,
                // the count shows -- and the total shows ¥--. Otherwise "x" is followed directly
                // by count and unit with no separator.
                if (bean.unit_price == -1) {//单价
                    ((ItemViewHolder) holder).tv_price.setText("¥");
                    ((ItemViewHolder) holder).tv_total.setText("--");//数量
                    ((ItemViewHolder) holder).tv_total_price.setText("¥--");//总价
                } else {
                    ((ItemViewHolder) holder).tv_price.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.unit_price));//单价
                    ((ItemViewHolder) holder).tv_total.setText("x" + bean.count + bean.unit);//数量
                    ((ItemViewHolder) holder).tv_total_price.setText("¥ " + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.amount));//总价
                }
            }else {
                ((ItemViewHolder) holder).tv_name.setText(bean.name);
                // Same format as the type 0 branch, but built from delivery_unit.
                if (TextUtils.isEmpty(bean.standard)) {
                    ((ItemViewHolder) holder).tv_unit.setText("( " + bean.delivery_unit + ")");          //单位
                } else {
                    ((ItemViewHolder) holder).tv_unit.setText("( " + bean.standard + "/" + bean.delivery_unit + ")");          //单位
                }
                // A delivery_price of -1 blanks the row the same way. Otherwise the row uses
                // delivery_num with delivery_unit for the quantity and total_amount for the total.
                if (bean.delivery_price == -1) {//单价
                    ((ItemViewHolder) holder).tv_price.setText("¥");
                    ((ItemViewHolder) holder).tv_total.setText("--");//数量
                    ((ItemViewHolder) holder).tv_total_price.setText("¥--");//总价
                } else {
                    ((ItemViewHolder) holder).tv_price.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.delivery_price));//单价
                    ((ItemViewHolder) holder).tv_total.setText("x" + bean.delivery_num + bean.delivery_unit);//数量
                    ((ItemViewHolder) holder).tv_total_price.setText("¥ " + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.total_amount));//总价
                }
            }
        } else if (holder instanceof HeadItemView) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_total)
        TextView tv_total;
        @InjectView(R.id.tv_total_price)
        TextView tv_total_price;
        @InjectView(R.id.tv_price)
        TextView tv_price;
        @InjectView(R.id.tv_unit)
        TextView tv_unit;
        @InjectView(R.id.materials_item_)
        LinearLayout materials_item_;

        public ItemViewHolder(View view) {
            super(view);
            // The comparison is by reference. When the view is mHeaderView, injection is skipped
            // and every field of this holder stays null.
            if (view == mHeaderView)return;
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for a row showing tv_total_amount. onBindViewHolder changes nothing for it.
     */
    class HeadItemView extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_total_amount)
        TextView tv_total_amount;

        HeadItemView(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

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
            // With a null Callback a click does nothing instead of throwing.
            if (mCallBack != null)
                mCallBack.click(v, mPosition);
        }
    }

}
