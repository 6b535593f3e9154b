/*
 * Wires RequisitionOrderDetailsActivity to its layout. inject looks up each view by resource id in
 * source through the Butter Knife finder, casts it into the matching target field, and hooks the
 * modify button and the header back icon to target.onClick. reset drops those field references
 * again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RequisitionOrderDetailsActivity$$ViewInjector {
  /**
   * findRequiredView fails with its description string when the id is absent, so every view listed
   * here must exist in the layout before the activity can use it.
   */
  public static void inject(ButterKnife.Finder finder, final RequisitionOrderDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bt_modify, "field 'bt_modify' and method 'onClick'");
    target.bt_modify = (Button) view;
    // Both listeners pass the clicked view to the same onClick, which tells them apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_modify, "field 'll_modify'");
    target.ll_modify = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tv_team'");
    target.tv_team = (TextView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    // The header back icon gets only a listener and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(RequisitionOrderDetailsActivity target) {
    target.header_root = null;
    target.bt_modify = null;
    target.ll_modify = null;
    target.tv_order_number = null;
    target.tv_start = null;
    target.tv_create_time = null;
    target.tv_total_amount = null;
    target.tv_team = null;
    target.mLoadingView = null;
  }
}
