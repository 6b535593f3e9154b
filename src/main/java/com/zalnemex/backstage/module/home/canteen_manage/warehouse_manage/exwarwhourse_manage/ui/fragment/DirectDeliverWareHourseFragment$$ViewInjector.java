/*
 * Binds the six views of DirectDeliverWareHourseFragment from its inflated layout into the
 * fragment's fields and sends clicks on the commit button and the background overlay to the
 * fragment's onClick. reset nulls the same six fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class DirectDeliverWareHourseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.DirectDeliverWareHourseFragment target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent from
    // source, so every field is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.rv_warehourse_manager, "field 'rvWarehourseManager'");
    target.rvWarehourseManager = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    // Both click listeners forward to the same target.onClick, which tells the two views apart by
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView, so the fragment stops
   * holding views once its view hierarchy is destroyed.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.DirectDeliverWareHourseFragment target) {
    target.rvWarehourseManager = null;
    target.btCommit = null;
    target.flBg = null;
    target.flContain = null;
    target.tvTotal = null;
    target.loadingView = null;
  }
}
