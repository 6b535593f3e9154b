/*
 * Binds the header back button of PollingHistoryFloorActivity so that a click calls its onClick(),
 * which finishes the activity.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryFloorActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.floor.PollingHistoryFloorActivity target, Object source) {
    View view;
    // findRequiredView fails at inject time if header_left_iv is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nothing to clear here, because the activity stores no injected view fields.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.floor.PollingHistoryFloorActivity target) {
  }
}
