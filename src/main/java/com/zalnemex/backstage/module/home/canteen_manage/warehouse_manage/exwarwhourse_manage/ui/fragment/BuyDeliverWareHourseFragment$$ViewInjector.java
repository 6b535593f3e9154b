/*
 * Binds the views of BuyDeliverWareHourseFragment's layout to its fields by resource id, and sends
 * clicks on bt_commit and fl_bg to the fragment's onClick. inject looks up each view through the
 * Finder, casts it to the field's type and assigns it. reset nulls the same five fields, so the
 * fragment keeps no views once its view is gone; it pairs with ButterKnife.reset in the fragment's
 * onDestroyView.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class BuyDeliverWareHourseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.BuyDeliverWareHourseFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so
    // every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.rv_warehourse_manager, "field 'rvWarehourseManager'");
    target.rvWarehourseManager = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    // Both clickable views share one handler, and the fragment's onClick tells them apart by view
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.BuyDeliverWareHourseFragment target) {
    target.rvWarehourseManager = null;
    target.btCommit = null;
    target.flBg = null;
    target.flContain = null;
    target.tvTotal = null;
  }
}
