/*
 * Binds the header back button of RomeListActivity to its onClick handler, so a tap on that view
 * is forwarded with the clicked view as the argument.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RomeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RomeListActivity target, Object source) {
    View view;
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

  /**
   * Nothing to clear here, because only a click listener was bound and no fields were assigned.
   */
  public static void reset(RomeListActivity target) {
  }
}
