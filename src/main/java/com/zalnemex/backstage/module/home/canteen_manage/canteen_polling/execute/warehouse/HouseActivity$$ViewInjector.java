/*
 * Binds HouseActivity's views. It finds the remark button and the header back icon in the given
 * source, stores the button in mRemarkBtn, and routes clicks on both to the activity's single
 * onClick; reset clears the stored button reference.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class HouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
    target.mRemarkBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The back icon is wired only for clicks and never stored, so reset has nothing else to clear.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(HouseActivity target) {
    target.mRemarkBtn = null;
  }
}
