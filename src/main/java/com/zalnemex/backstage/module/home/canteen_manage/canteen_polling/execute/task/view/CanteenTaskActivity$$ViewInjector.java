/*
 * Binds the header back icon of a CanteenTaskActivity so that a tap calls its onClick.
 * findRequiredView throws if the layout has no such id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenTaskActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CanteenTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * There is nothing to clear, because no view fields were stored on the target.
   */
  public static void reset(CanteenTaskActivity target) {
  }
}
