/*
 * Wires a PrividerViewHolder to its row: inject finds the three views by id, failing with the
 * quoted field name if one is missing, and casts them into the holder's fields. reset sets those
 * fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PrividerAdapter$PrividerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrividerAdapter.PrividerViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
  }

  public static void reset(PrividerAdapter.PrividerViewHolder target) {
    target.tvPrivider = null;
    target.llPrivider = null;
    target.tvNum = null;
  }
}
