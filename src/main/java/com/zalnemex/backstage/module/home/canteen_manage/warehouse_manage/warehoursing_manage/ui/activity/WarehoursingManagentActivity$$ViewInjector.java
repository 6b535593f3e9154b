/*
 * Binds the warehouse-entry management screen's views to a WarehoursingManagentActivity. inject
 * stores four required views in fields and registers click listeners on the backdrop, the header
 * back icon, the header right text and the title. Every listener passes the clicked view to
 * target.onClick. reset clears the four fields but leaves the listeners in place.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WarehoursingManagentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'selectArea'");
    target.selectArea = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = (RelativeLayout) view;
    // This id is bound both as a field and as a click source, so the description names both, and
    // the listener is set on the same view just stored.
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_group, "field 'flGroup'");
    target.flGroup = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Title taps reach onClick, which opens or closes the group picker.
    view = finder.findRequiredView(source, R.id.header_middle_title, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears only the fields; views bound just for clicks are untouched.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity target) {
    target.selectArea = null;
    target.headerRoot = null;
    target.flBg = null;
    target.flGroup = null;
  }
}
