/*
 * Binds WindowActivity's views: it finds the remark button and the header back icon in the given
 * source, stores the button in mRemarkBtn and routes clicks on both to target.onClick.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WindowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WindowActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id.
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

  public static void reset(WindowActivity target) {
    // Only the button is stored, so it is the only reference cleared here.
    target.mRemarkBtn = null;
  }
}
