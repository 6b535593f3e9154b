/*
 * Wires the activity's header back button to its onClick method: inject looks up header_left_iv in
 * the source and forwards every click to target.onClick(), and reset is empty because no view
 * fields are stored.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryListActivity target, Object source) {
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

  public static void reset(PollingHistoryListActivity target) {
  }
}
