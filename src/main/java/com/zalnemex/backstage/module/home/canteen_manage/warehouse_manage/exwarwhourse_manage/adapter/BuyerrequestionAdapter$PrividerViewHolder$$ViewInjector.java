/*
 * Binds the three views of BuyerrequestionAdapter.PrividerViewHolder by resource id. inject looks
 * each id up in the source through the ButterKnife finder and casts the view onto the matching
 * holder field. reset sets those same fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class BuyerrequestionAdapter$PrividerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BuyerrequestionAdapter.PrividerViewHolder target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the inflated
    // row, so every one of these ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_requestion_no, "field 'tvRequestionNo'");
    target.tvRequestionNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  public static void reset(BuyerrequestionAdapter.PrividerViewHolder target) {
    target.llPrivider = null;
    target.tvRequestionNo = null;
    target.tvTime = null;
  }
}
