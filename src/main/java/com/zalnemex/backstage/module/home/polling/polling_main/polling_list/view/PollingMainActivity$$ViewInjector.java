/*
 * Wires the header back icon of PollingMainActivity to its onClick, which closes the group picker
 * or finishes the activity; reset has nothing to clear because no fields are bound.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  public static void reset(com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingMainActivity target) {
  }
}
