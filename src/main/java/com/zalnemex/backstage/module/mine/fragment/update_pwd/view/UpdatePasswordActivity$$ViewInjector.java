/*
 * Binds UpdatePasswordActivity's five view fields by id. Only the header back icon and the OK
 * button get click listeners, both calling the target's onClick, while the three password fields
 * are plain lookups.
 */
package com.zalnemex.backstage.module.mine.fragment.update_pwd.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class UpdatePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdatePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Each lookup fails if its id is absent from the layout already set on the target, and the
    // message names the field.
    target.mEtOldPwd = (EditText) finder.findRequiredView(source, R.id.et_oldPwd, "field 'mEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_newPwdAgain, "field 'mEtNewPwdAgain'");
    target.mEtNewPwdAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the target keeps no view references after reset.
   */
  public static void reset(UpdatePasswordActivity target) {
    target.mHeaderLeftIv = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdAgain = null;
    target.mBtnOk = null;
  }
}
