/*
 * Binds the header back button to the activity's onClick handler. A tap there calls
 * target.onClick(), and reset is empty because no view fields are stored.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.room;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryRoomActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryRoomActivity target, Object source) {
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

  public static void reset(PollingHistoryRoomActivity target) {
  }
}
