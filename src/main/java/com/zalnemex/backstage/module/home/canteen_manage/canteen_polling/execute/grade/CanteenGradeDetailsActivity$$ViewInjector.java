/*
 * Binds the views of a CanteenGradeDetailsActivity layout to its fields and sends their clicks to
 * the activity's one onClick method, as ButterKnife's generated injector. inject looks up each
 * view id in the source, casts the view to the field's type and stores it. reset nulls those
 * fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;

public class CanteenGradeDetailsActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids makes
   * injection fail, and the description string names the field or method. Each cast must match the
   * view's real class.
   */
  public static void inject(ButterKnife.Finder finder, final CanteenGradeDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.dt_grades, "field 'mDtGrades'");
    target.mDtGrades = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
    target.et_description = (EditText) view;
    view = finder.findRequiredView(source, R.id.simpleFlowLayout1, "field 'mSimpleFlowLayout1'");
    target.mSimpleFlowLayout1 = (SimpleFlowLayout) view;
    view = finder.findRequiredView(source, R.id.button_add_picture, "field 'mButtonAddPicture' and method 'onClick'");
    target.mButtonAddPicture = (ImageView) view;
    // Each listener set here passes the clicked view to target.onClick, which tells the
    // add-picture, delete, back and save taps apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage' and method 'onClick'");
    target.mIvDeleteImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave'");
    target.mBtSave = (Button) view;
    // The two header views are only wired for clicks and have no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven injected fields are nulled; the click listeners set in inject stay on their
   * views.
   */
  public static void reset(CanteenGradeDetailsActivity target) {
    target.mName = null;
    target.mDtGrades = null;
    target.et_description = null;
    target.mSimpleFlowLayout1 = null;
    target.mButtonAddPicture = null;
    target.mIvDeleteImage = null;
    target.mBtSave = null;
  }
}
