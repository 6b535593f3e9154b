/*
 * Binds the views of DealSubMitEditActivity's layout to its annotated fields and attaches its
 * click handlers. inject looks up each id in source through the finder, casts the view to the
 * field's type and assigns it. The header left view and the rl_assigned row both call
 * target.onClick(View), while the header right view calls clickCommitBtn(). reset sets all
 * thirteen bound fields back to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;

public class DealSubMitEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DealSubMitEditActivity target, Object source) {
    View view;
    // Each lookup is required; the quoted text names the fields and methods bound to this id and
    // is used in the error ButterKnife raises when the view is absent.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv' and method 'onClick'");
    target.mHeaderLeftTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
    // One view fills two fields, mHeaderRightTv and header_right_tv, so both names refer to the
    // same submit button.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv', field 'header_right_tv', and method 'clickCommitBtn'");
    target.mHeaderRightTv = (TextView) view;
    target.header_right_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view is ignored here and the no-argument submit handler runs.
          target.clickCommitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_assigned, "field 'mRlAssigned' and method 'onClick'");
    target.mRlAssigned = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription_hint'");
    target.mEtDescription_hint = (EditText) view;
    // The view with id et_description goes to mEtDescription_hint, while desc_line_500 becomes the
    // editable mEtDescription.
    view = finder.findRequiredView(source, R.id.desc_line_500, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.simpleFlowLayout1, "field 'mSimpleFlowLayout1'");
    target.mSimpleFlowLayout1 = (SimpleFlowLayout) view;
    view = finder.findRequiredView(source, R.id.tv_select_people, "field 'tv_select_people'");
    target.tv_select_people = (TextView) view;
    view = finder.findRequiredView(source, R.id.submit_, "field 'mSubmit'");
    target.mSubmit = (Button) view;
    view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
    target.image_content = (RecyclerView) view;
  }

  /**
   * Listeners already attached to the views stay in place; only the field references are cleared.
   */
  public static void reset(DealSubMitEditActivity target) {
    target.mTvTitle = null;
    target.mHeaderLeftTv = null;
    target.mHeaderMiddleTitle = null;
    target.mHeaderRightTv = null;
    target.header_right_tv = null;
    target.mRlAssigned = null;
    target.mEtDescription_hint = null;
    target.mEtDescription = null;
    target.mTvNumber = null;
    target.mSimpleFlowLayout1 = null;
    target.tv_select_people = null;
    target.mSubmit = null;
    target.image_content = null;
  }
}
