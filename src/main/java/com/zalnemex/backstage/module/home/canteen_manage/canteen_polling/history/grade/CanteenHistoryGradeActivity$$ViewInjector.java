/*
 * Binds remark_btn to mRemarkBtn and routes clicks on it and on header_left_iv to the activity's
 * onClick. The back icon gets a listener but is not stored in a field.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenHistoryGradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity target, Object source) {
    View view;
    // The quoted text names both the field and the method in ButterKnife's error if this view is
    // missing.
    view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
    target.mRemarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity target) {
    // Only the stored field is cleared; the click listeners stay attached to their views.
    target.mRemarkBtn = null;
  }
}
