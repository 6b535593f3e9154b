/*
 * Binds the delivery-order details screen's views to the activity's fields. inject looks up each
 * required view by resource ID through the finder, casts it to the field's type and stores it, and
 * sends the back icon's clicks to the activity's onClick. reset sets the same fields to null
 * afterwards.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class MaterialsStatisticsDeliveryOrderDetailsActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a text naming the field or method, which ButterKnife uses
   * to describe the binding when the view is missing. A layout view of the wrong type fails at the
   * cast here, during inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsDeliveryOrderDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tv_team'");
    target.tv_team = (TextView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    // The back icon is bound for its listener only, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsDeliveryOrderDetailsActivity target) {
    target.header_root = null;
    target.tv_create_time = null;
    target.tv_total_amount = null;
    target.tv_team = null;
    target.mLoadingView = null;
  }
}
