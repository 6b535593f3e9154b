/*
 * Lists materials in an AdapterView, one row per MaterielListBean. Each row shows the name with
 * its standard and unit, the unit price with the count, a computed line total, and an optional
 * production date. The list and two visibility flags are fixed at construction. getView inflates
 * and scales a row once, stores its ViewHolder in the view's tag, and reuses that holder when the
 * row is recycled.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;

import java.util.List;

public class WarehoursingDetailListInfoAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Kept as given. It may be null, in which case getCount returns 0.
     */
    private List<MaterielListBean> mGoodsInfoBeen;
    /**
     * Applies to every row: whether the production date text is shown.
     */
    private boolean isShowTime;
    /**
     * Applies to every row: whether the arrow image is shown.
     */
    private boolean isShowArr;

    public WarehoursingDetailListInfoAdapter(Context context, List<MaterielListBean> goodsInfoBeen,boolean isShowTime,boolean isShowArr){
        this.mContext = context;
        this.mGoodsInfoBeen = goodsInfoBeen;
        this.isShowTime = isShowTime;
        this.isShowArr = isShowArr;
    }

    @Override
    public int getCount() {
        return mGoodsInfoBeen == null?0:mGoodsInfoBeen.size();
    }

    @Override
    public Object getItem(int i) {
        // i must be below getCount.
        return mGoodsInfoBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no row is being recycled. The holder goes into the tag so later calls
        // can skip inflating and injecting.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_info,viewGroup,false);
            if(view instanceof ViewGroup){
                AbViewUtil.scaleContentView((ViewGroup) view);
            }else{
                AbViewUtil.scaleView(view);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Visibility is set on every call so a recycled row cannot keep an old state.
        holder.tvGoodsTime.setVisibility(isShowTime?View.VISIBLE:View.GONE);
        holder.ivArr.setVisibility(isShowArr ? View.VISIBLE:View.GONE);

        // materail_standard takes three arguments, in order: name, standard and unit.
        holder.tvGoodsName.setText(mContext.getString(R.string.materail_standard,mGoodsInfoBeen.get(i).getName(),mGoodsInfoBeen.get(i).getStandard(),mGoodsInfoBeen.get(i).getUnit()));
        int price = mGoodsInfoBeen.get(i).getEntry_price();
        int count = mGoodsInfoBeen.get(i).getEntry_num();
        // The total is computed here rather than read from the bean. For example, price 250 and
        // count 4 give 1000, which is then formatted.
        int total = price * count;
        holder.tvGoodsPriceCount.setText(
                mContext.getString(R.string.materail_count_and_unit,
                        MoneyFormatUtil.format_fen_as_yuan_two_decimal(price),
                                count,mGoodsInfoBeen.get(i).getUnit()));
        holder.tvGoodsTotal.setText(mContext.getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
        // The date text is set even when isShowTime has hidden the view.
        holder.tvGoodsTime.setText(mGoodsInfoBeen.get(i).getProduction_date());

        return view;
    }

    /**
     * Static, so each row's holder keeps no link to the adapter. The fields are filled by
     * ButterKnife.inject.
     */
    static class ViewHolder{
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

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
