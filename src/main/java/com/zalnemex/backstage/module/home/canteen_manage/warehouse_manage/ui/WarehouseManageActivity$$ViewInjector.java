/*
 * Connects WarehouseManageActivity to its layout. The two LinearLayout rows are stored in
 * tvPutInWarehourseManage and tvOutWarehourseManage. Both rows and the header back icon call the
 * single onClick(View), which tells them apart by view id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WarehouseManageActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final WarehouseManageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_put_in_warehourse_manage, "field 'tvPutInWarehourseManage' and method 'onClick'");
    target.tvPutInWarehourseManage = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_out_warehourse_manage, "field 'tvOutWarehourseManage' and method 'onClick'");
    target.tvOutWarehourseManage = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The back icon gets only a listener and no field, so reset below has nothing of its own to
    // clear.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the two row fields; the listeners set in inject stay on the views.
   */
  public static void reset(WarehouseManageActivity target) {
    target.tvPutInWarehourseManage = null;
    target.tvOutWarehourseManage = null;
  }

}
