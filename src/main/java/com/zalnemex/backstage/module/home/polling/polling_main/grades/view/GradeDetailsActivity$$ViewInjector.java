/*
 * Wires the grade details screen to its layout. inject looks up four required views from the
 * source and stores them in the activity's fields. It then gives the back icon and the save button
 * click listeners that both forward to the activity's onClick. reset clears the stored view fields
 * again.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;

public class GradeDetailsActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here; the text passed with
   * each id names the field or method for that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_main.grades.view.GradeDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dt_grades, "field 'mDtGrades'");
    target.mDtGrades = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.simpleFlowLayout1, "field 'mSimpleFlowLayout1'");
    target.mSimpleFlowLayout1 = (SimpleFlowLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the listeners set on the back icon and save button stay
   * on those views.
   */
  public static void reset(GradeDetailsActivity target) {
    target.mDtGrades = null;
    target.mEtDescription = null;
    target.mSimpleFlowLayout1 = null;
    target.mName = null;
  }
}
