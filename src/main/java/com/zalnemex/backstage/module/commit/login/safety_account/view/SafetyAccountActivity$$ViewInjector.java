/*
 * Binds the password screen's views to SafetyAccountActivity fields by id and routes clicks on the
 * confirm button and the header back icon to its onClick. inject must run after the layout is set,
 * because each lookup uses findRequiredView, which fails with the quoted description when an id is
 * absent. reset clears the bound fields.
 */
package com.zalnemex.backstage.module.commit.login.safety_account.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SafetyAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.password_again, "field 'mPasswordAgain'");
    target.mPasswordAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = (Button) view;
    // Both click listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
  }
  /**
   * Nulls every field that inject set, so the activity stops holding its views.
   */
  public static void reset(com.zalnemex.backstage.module.commit.login.safety_account.view.SafetyAccountActivity target) {
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mBtnSure = null;
    target.mHeaderLeftIv = null;
    target.mHeaderMiddleTitle = null;
  }
}
