/*
 * ListView adapter for the goods rows of a warehousing detail. Each row shows the name, the
 * price-and-count text and the total exactly as the GoodsInfoBean getters return them. It inflates
 * item_goods_info but reuses WarehoursingDetailListInfoAdapter.ViewHolder, filling its
 * tvGoodsName, tvGoodsPriceCount and tvGoodsTotal fields. The list starts empty, and setData swaps
 * in the caller's list by reference without notifying the view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHoursingListDetailBean;

import java.util.ArrayList;

public class GoodsInfoAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<WareHoursingListDetailBean.GoodsInfoBean> mGoodsList;

    public GoodsInfoAdapter(Context context) {
        mContext = context;
        mGoodsList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null list; otherwise an out-of-range index throws from the list.
        return mGoodsList == null ? null : mGoodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WarehoursingDetailListInfoAdapter.ViewHolder holder;
        // A new row is inflated, scaled and tagged with its holder only when no recycled view is
        // passed in.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_info, viewGroup, false);
            if (view instanceof ViewGroup) {
                AbViewUtil.scaleContentView((ViewGroup) view);
            } else {
                AbViewUtil.scaleView(view);
            }
            holder = new WarehoursingDetailListInfoAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (WarehoursingDetailListInfoAdapter.ViewHolder) view.getTag();
        }
        holder.tvGoodsName.setText(mGoodsList.get(position).getGoodsName());
        holder.tvGoodsPriceCount.setText(mGoodsList.get(position).getPriceAndCount());
        holder.tvGoodsTotal.setText(mGoodsList.get(position).getTotal());
        return view;
    }

    public void setData(ArrayList<WareHoursingListDetailBean.GoodsInfoBean> goodsList){
        // A null list is accepted; getCount then reports 0 rows.
        mGoodsList = goodsList;
    }
}
