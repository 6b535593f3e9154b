/*
 * Binds the four widgets of BuyWareHoursingFragment from a root source and clears them again:
 * inject looks up each id through ButterKnife's Finder, casts the view into the matching fragment
 * field and routes commit-button clicks to target.onClick(), while reset nulls the same fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class BuyWareHoursingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BuyWareHoursingFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.rv_warehourse_manager, "field 'rvWarehourseManager'");
    target.rvWarehourseManager = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    // The listener ignores the clicked view and calls the fragment's no-argument onClick, which
    // runs the submit checks.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
  }

  /**
   * Nulls the same four fields that inject set, so the fragment holds no references to views from
   * a torn-down layout.
   */
  public static void reset(BuyWareHoursingFragment target) {
    target.rvWarehourseManager = null;
    target.btCommit = null;
    target.tvTotal = null;
    target.loadingView = null;
  }
}
