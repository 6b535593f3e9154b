/*
 * Binds the header back button of MyGradeModeActivity: inject looks up the required view with id
 * header_left_iv and sends its clicks to the activity's onClick, while reset has no fields to
 * clear.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MyGradeModeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyGradeModeActivity target, Object source) {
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

  public static void reset(MyGradeModeActivity target) {
  }
}
