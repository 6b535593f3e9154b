/*
 * Binds this fragment's views through ButterKnife's Finder. inject looks up each id in source,
 * casts it into the matching target field, and gives the commit button and the background frame
 * click listeners that pass the clicked view to target.onClick. reset sets the same five fields
 * back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class AllocationWareHourseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllocationWareHourseFragment target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted description, when an id is absent from source, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.rv_warehourse_manager, "field 'rvWarehourseManager'");
    target.rvWarehourseManager = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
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
  public static void reset(AllocationWareHourseFragment target) {
    target.rvWarehourseManager = null;
    target.btCommit = null;
    target.flBg = null;
    target.flContain = null;
    target.tvTotal = null;
  }
}
