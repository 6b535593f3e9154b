/*
 * Binds the required tv_name view from source into the holder's tvName as a TextView, and reset
 * sets that field back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class BuyerAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BuyerAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(BuyerAdapter.ItemViewHolder target) {
    target.tvName = null;
  }
}
