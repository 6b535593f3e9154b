/*
 * Binds the views of one goods row to WareHoursingManagerAdapter.GoodsViewHolder and clears them
 * again. inject looks up each id in source through the ButterKnife finder and stores the cast view
 * in the matching field, while reset nulls the same six fields. The holder's constructor reaches
 * inject through ButterKnife.inject(this, view).
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.FontFixTextView;

public class WareHoursingManagerAdapter$GoodsViewHolder$$ViewInjector
{
    /**
     * Each lookup is required, so a layout without one of these ids fails here, and the quoted
     * field name is the description the finder reports. Each cast must fit its field, so
     * tv_goods_total has to be a FontFixTextView.
     */
    public static void inject(ButterKnife.Finder finder, final WareHoursingManagerAdapter.GoodsViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
        target.tvGoodsPriceCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tvGoodsTotal'");
        target.tvGoodsTotal = (FontFixTextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_time, "field 'tvGoodsTime'");
        target.tvGoodsTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_arr, "field 'ivArr'");
        target.ivArr = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
        target.llGoodsInfo = (LinearLayout) view;
    }

    /**
     * Drops every reference that inject took, so the holder no longer points at the row's views.
     */
    public static void reset(WareHoursingManagerAdapter.GoodsViewHolder target)
    {
        target.tvGoodsName = null;
        target.tvGoodsPriceCount = null;
        target.tvGoodsTotal = null;
        target.tvGoodsTime = null;
        target.ivArr = null;
        target.llGoodsInfo = null;
    }
}
