/*
 * Binds MainRepairActivity's two tab radio buttons. inject finds each required view by id in
 * source, stores it in the matching field and sends its clicks to target.onClick. reset sets both
 * fields back to null.
 */
package com.zalnemex.backstage.module.main.view;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MainRepairActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRepairActivity target, Object source) {
    View view;
    // The description names the field and method that depend on this id and is used in the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.main_rb_home, "field 'mMainRbHome' and method 'onClick'");
    target.mMainRbHome = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_rb_mine, "field 'mMainRbMine' and method 'onClick'");
    target.mMainRbMine = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(MainRepairActivity target) {
    target.mMainRbHome = null;
    target.mMainRbMine = null;
  }
}
