/*
 * Fills the five view fields of a MaterialsConfirmAdapter row holder from source through the
 * ButterKnife finder: name, price, total amount and unit TextViews plus the quantity NumberView.
 * Each lookup is required, so the row layout must contain every one of these ids or inject throws.
 * reset nulls the same five fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.NumberView;

public class MaterialsConfirmAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MaterialsConfirmAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rl_num'");
    target.rl_num = (NumberView) view;
  }

  /**
   * Clears just the fields inject assigned, so the holder stops holding the row's views.
   */
  public static void reset(MaterialsConfirmAdapter.ViewHolder target) {
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_total_amount = null;
    target.tv_unit = null;
    target.rl_num = null;
  }
}
