/*
 * Binds CanteenRemarkActivity's description field and counter to views found by id, and sends
 * clicks on the header back icon and the header right text to the activity's onClick; reset clears
 * the two field references.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenRemarkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field or method it serves in the
    // error reported when that id is absent.
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two view fields are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity target) {
    target.mEtDescription = null;
    target.mTvNumber = null;
  }
}
