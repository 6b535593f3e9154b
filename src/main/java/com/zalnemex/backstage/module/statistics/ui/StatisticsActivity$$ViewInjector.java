/*
 * Binds StatisticsActivity's view fields to views looked up by id in a given source, routes their
 * clicks, and can clear those fields again. inject fetches each required view and casts it to its
 * field type, and hands clicks on fl_bg and header_left_iv to target.onClick; reset nulls the four
 * stored fields.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class StatisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.fl_statistcs_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area'");
    target.ll_select_area = (LinearLayout) view;
    // The back icon is looked up only to attach a click handler; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(StatisticsActivity target) {
    target.header_root = null;
    target.flContain = null;
    target.fl_bg = null;
    target.ll_select_area = null;
  }
}
