/*
 * Connects CanteenMateGradeActivity to its layout: inject looks up the remark button and the back
 * header icon, stores the button in the activity's field, and sends taps on both views to the
 * activity's single onClick, which tells them apart by view id; reset drops the stored reference.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenMateGradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
    target.mRemarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the remark button is kept in a field, so it is the only reference to clear.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity target) {
    target.mRemarkBtn = null;
  }
}
