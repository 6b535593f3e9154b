/*
 * Wires WareHoureAdapter's row holder: inject finds tv_privider and ll_privider in the source,
 * failing with the quoted field name if either is missing, and stores them cast into the holder.
 * reset nulls both.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WareHoureAdapter$PrividerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WareHoureAdapter.PrividerViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
  }

  public static void reset(WareHoureAdapter.PrividerViewHolder target) {
    target.tvPrivider = null;
    target.llPrivider = null;
  }
}
