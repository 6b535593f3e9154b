/*
 * Binds the three views of a supplier row holder. inject finds each view by id through the finder,
 * which requires the view to exist, and casts it to the widget type of the holder field. reset
 * sets the same three fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class BuyPrividerAdapter$PrividerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.BuyPrividerAdapter.PrividerViewHolder target, Object source) {
    View view;
    // The text names the target field for a report when the id cannot be found.
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.BuyPrividerAdapter.PrividerViewHolder target) {
    target.tvPrivider = null;
    target.llPrivider = null;
    target.tvNum = null;
  }
}
