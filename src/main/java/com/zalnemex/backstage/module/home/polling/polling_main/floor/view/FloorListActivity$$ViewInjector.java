/*
 * Binds the header's left icon for FloorListActivity: it looks up header_left_iv as a required
 * view and forwards its clicks to the activity's onClick; reset has nothing to unbind.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class FloorListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FloorListActivity target, Object source) {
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
  public static void reset(FloorListActivity target) {
  }
}
