/*
 * Binds the five views of WarehoursingDetailListInfoAdapter.ViewHolder from source by resource id,
 * and reset sets the same fields back to null. inject must run before the adapter reads any holder
 * field.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WarehoursingDetailListInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WarehoursingDetailListInfoAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if source lacks the id.
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
    target.tvGoodsPriceCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tvGoodsTotal'");
    target.tvGoodsTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_time, "field 'tvGoodsTime'");
    target.tvGoodsTime = (TextView) view;
    // iv_arr is cast to ImageView. The other four ids must be TextViews, or their casts throw.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'ivArr'");
    target.ivArr = (ImageView) view;
  }

  public static void reset(WarehoursingDetailListInfoAdapter.ViewHolder target) {
    target.tvGoodsName = null;
    target.tvGoodsPriceCount = null;
    target.tvGoodsTotal = null;
    target.tvGoodsTime = null;
    target.ivArr = null;
  }
}
