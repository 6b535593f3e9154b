/*
 * Supplies rows of MaterielListBean entries to a ListView-style widget. Each row shows name,
 * standard and unit, the delivery price with quantity, the total amount, and optionally the
 * production date and an arrow image. Two flags fixed at construction decide those optional parts.
 * Money values are in fen and pass through MoneyFormatUtil before they are shown. Rows reuse a
 * holder kept in the view tag.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;

import java.util.List;

public class EXWarehourseDetailListInfoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference to the caller's list, so later changes to that list appear once
     * notifyDataSetChanged is called.
     */
    private List<MaterielListBean> mGoodsInfoBeen;
    /**
     * Fixed by the constructor: isShowtime shows or hides the production date on every row, and
     * isShowArr does the same for the arrow image.
     */
    private boolean isShowtime, isShowArr;

    public EXWarehourseDetailListInfoAdapter(Context context, List<MaterielListBean> dataList, boolean isShowtime, boolean isShowArr) {
        mContext = context;
        mGoodsInfoBeen = dataList;
        this.isShowtime = isShowtime;
        this.isShowArr = isShowArr;
    }


    @Override
    public int getCount() {
        // A null list gives an empty adapter with zero rows.
        return mGoodsInfoBeen == null ? 0 : mGoodsInfoBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoodsInfoBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, scaled and given a holder stored as its tag; a recycled row gets
        // its holder back from the tag. Every view is set below on each call so no old content
        // stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_info, parent, false);
            if (convertView instanceof ViewGroup) {
                AbViewUtil.scaleContentView((ViewGroup) convertView);
            } else
                AbViewUtil.scaleView(convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Name, standard and unit fill the materail_standard string resource in that order, so its
        // placeholders must match that order.
        holder.tvGoodsName.setText(mContext.getString(R.string.materail_standard, mGoodsInfoBeen.get(position).getName(),
                mGoodsInfoBeen.get(position).getStandard(), mGoodsInfoBeen.get(position).getUnit()));
        // The price is converted from fen to a two-decimal yuan string first, then joined with
        // delivery_num and unit through materail_count_and_unit.
        holder.tvGoodsPriceCount.setText(mContext.getString(R.string.materail_count_and_unit,
                MoneyFormatUtil.format_fen_as_yuan_two_decimal(mGoodsInfoBeen.get(position).getDelivery_price()),
                mGoodsInfoBeen.get(position).getDelivery_num(), mGoodsInfoBeen.get(position).getUnit()));
        holder.tvGoodsTime.setVisibility(isShowtime ? View.VISIBLE : View.GONE);
        // A null or empty production date is written as an empty string, which clears any date
        // left on a recycled row.
        holder.tvGoodsTime.setText(TextUtils.isEmpty(mGoodsInfoBeen.get(position).getProduction_date()) ? "" : mGoodsInfoBeen.get(position).getProduction_date());
        holder.ivArr.setVisibility(isShowArr ? View.VISIBLE : View.GONE);
        holder.tvGoodsTotal.setText(mContext.getString(R.string.materail_total,
                MoneyFormatUtil.format_fen_as_yuan_two_decimal(mGoodsInfoBeen.get(position).getTotal_amount())));

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @InjectView(R.id.tv_goods_price_count)
        TextView tvGoodsPriceCount;
        @InjectView(R.id.tv_goods_total)
        TextView tvGoodsTotal;
        @InjectView(R.id.tv_goods_time)
        TextView tvGoodsTime;
        @InjectView(R.id.iv_arr)
        ImageView ivArr;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
