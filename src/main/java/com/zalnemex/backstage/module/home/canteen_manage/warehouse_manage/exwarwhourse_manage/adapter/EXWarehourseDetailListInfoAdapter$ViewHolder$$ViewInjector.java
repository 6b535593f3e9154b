/*
 * Binds the five views of EXWarehourseDetailListInfoAdapter.ViewHolder. inject resolves each id
 * through the ButterKnife finder, requires the view to exist, and casts it to the field type: four
 * TextViews and one ImageView. reset nulls those fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EXWarehourseDetailListInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EXWarehourseDetailListInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
    target.tvGoodsPriceCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'tvGoodsTotal'");
    target.tvGoodsTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_time, "field 'tvGoodsTime'");
    target.tvGoodsTime = (TextView) view;
    // iv_arr is cast to ImageView, so the view with that id in the row layout must be an ImageView
    // or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'ivArr'");
    target.ivArr = (ImageView) view;
  }

  public static void reset(EXWarehourseDetailListInfoAdapter.ViewHolder target) {
    target.tvGoodsName = null;
    target.tvGoodsPriceCount = null;
    target.tvGoodsTotal = null;
    target.tvGoodsTime = null;
    target.ivArr = null;
  }
}
