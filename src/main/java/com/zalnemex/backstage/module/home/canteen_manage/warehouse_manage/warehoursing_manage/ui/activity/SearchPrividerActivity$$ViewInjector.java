/*
 * Binds SearchPrividerActivity's five view fields by id and wires clicks on the cancel text, the
 * filter box and the filter label to the target's onClick, which switches on the view id. inject
 * runs from ButterKnife.inject in onCreate, and reset clears the same fields from onDestroy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SearchPrividerActivity$$ViewInjector {
  /**
   * findRequiredView throws if any id is missing from source; the quoted text names the field and
   * method in that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SearchPrividerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_create_ware_hoursing, "field 'activityCreateWareHoursing'");
    target.activityCreateWareHoursing = (LinearLayout) view;
    // etFilter is given a click listener as well as being stored. While its input type is
    // TYPE_NULL, a tap on it is what turns on typing in the activity.
    view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter' and method 'onClick'");
    target.etFilter = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the listeners set in inject stay attached to their views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SearchPrividerActivity target) {
    target.tvCancle = null;
    target.flContent = null;
    target.activityCreateWareHoursing = null;
    target.etFilter = null;
    target.tvFilter = null;
  }
}
