/*
 * Looks up the required tv_privider and ll_privider views in source and stores them in the
 * contact-row holder, cast to TextView and LinearLayout; reset sets both fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class BuyerAdapter$PrividerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BuyerAdapter.PrividerViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    // Each lookup is required, so a layout lacking either id fails here at bind time.
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
  }

  public static void reset(BuyerAdapter.PrividerViewHolder target) {
    target.tvPrivider = null;
    target.llPrivider = null;
  }
}
