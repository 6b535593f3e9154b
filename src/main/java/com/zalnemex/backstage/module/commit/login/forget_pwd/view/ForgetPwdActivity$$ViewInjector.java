/*
 * Binds the reset screen's widgets into ForgetPwdActivity's fields and wires up clicks. inject
 * looks up each view by id in source, casts it to the field's type and stores it. The code button,
 * the confirm button and the header back icon each get a listener that forwards to the activity's
 * single onClick, which branches on the view id. reset clears every bound field so the activity no
 * longer holds the views.
 */
package com.zalnemex.backstage.module.commit.login.forget_pwd.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ForgetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.commit.login.forget_pwd.view.ForgetPwdActivity target, Object source) {
    View view;
    // findRequiredView receives a description of the field, which is used in its error message
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.phone_num, "field \'mPhoneNum\'");
    target.mPhoneNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.security_code, "field \'mSecurityCode\' and method \'onClick\'");
    target.mSecurityCode = (android.widget.Button) view;
    // All three listeners call the same target.onClick with the clicked view, so the activity
    // tells them apart by getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.input_security_code, "field \'mInputSecurityCode\'");
    target.mInputSecurityCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field \'mPassword\'");
    target.mPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password_again, "field \'mPasswordAgain\'");
    target.mPasswordAgain = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field \'mBtnSure\' and method \'onClick\'");
    target.mBtnSure = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_left_iv, "field \'mHeaderLeftIv\' and method \'onClick\'");
    target.mHeaderLeftIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aloadingView, "field \'mAloadingView\'");
    // The cast must match the declared field type, or a ClassCastException is thrown.
    target.mAloadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
  }

  public static void reset(com.zalnemex.backstage.module.commit.login.forget_pwd.view.ForgetPwdActivity target) {
    target.mPhoneNum = null;
    target.mSecurityCode = null;
    target.mInputSecurityCode = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mBtnSure = null;
    target.mHeaderLeftIv = null;
    target.mAloadingView = null;
  }
}
