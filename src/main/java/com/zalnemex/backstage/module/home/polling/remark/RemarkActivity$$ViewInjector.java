/*
 * Binds RemarkActivity's description EditText and wires two header controls to the activity's
 * onClick. Both the back icon and the right-hand text view dispatch through that one handler,
 * which switches on the view id. reset clears only the EditText field, and the click listeners
 * stay attached to their views.
 */
package com.zalnemex.backstage.module.home.polling.remark;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RemarkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.remark.RemarkActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout, so
    // the cast below always gets a view.
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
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

  public static void reset(com.zalnemex.backstage.module.home.polling.remark.RemarkActivity target) {
    target.mEtDescription = null;
  }
}
