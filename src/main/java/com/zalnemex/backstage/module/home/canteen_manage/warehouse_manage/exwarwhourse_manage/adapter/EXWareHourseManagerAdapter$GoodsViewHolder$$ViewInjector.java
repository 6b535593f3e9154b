/*
 * Binds the five views of a goods row to a GoodsViewHolder's fields by resource id and sets them
 * back to null in reset. ButterKnife.inject, called in the GoodsViewHolder constructor, leads into
 * inject here.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.FontFixTextView;

public class EXWareHourseManagerAdapter$GoodsViewHolder$$ViewInjector {
  /**
   * findRequiredView stops with the quoted field name when an id is absent from the row layout, so
   * every id must exist in item_goods_info. A view of another widget class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final EXWareHourseManagerAdapter.GoodsViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
    target.tvGoodsPriceCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tvGoodsTotal'");
    target.tvGoodsTotal = (FontFixTextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_time, "field 'tvGoodsTime'");
    target.tvGoodsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsInfo = (LinearLayout) view;
  }

  /**
   * Drops each reference that inject set, so the holder no longer keeps the row's views.
   */
  public static void reset(EXWareHourseManagerAdapter.GoodsViewHolder target) {
    target.tvGoodsName = null;
    target.tvGoodsPriceCount = null;
    target.tvGoodsTotal = null;
    target.tvGoodsTime = null;
    target.llGoodsInfo = null;
  }
}
