/*
 * Wires the views of the repair-finish screen to the activity's fields and click handlers using
 * ButterKnife's Finder. inject looks up each view by resource id, casts it to the field's widget
 * type and stores it on the target. The two header buttons and the rl_assigned row also get
 * listeners that forward to the target's methods. reset undoes the field binding by setting every
 * stored reference back to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class HandleFinishBindActivity$$ViewInjector {
  /**
   * The Finder abstracts where ids are looked up in source; findRequiredView fails when the id is
   * absent, and the quoted text names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishBindActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_content, "field 'mImgContent'");
    target.mImgContent = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv' and method 'onClick'");
    target.mHeaderLeftTv = (android.widget.TextView) view;
    // A tap on the left header view goes to target.onClick, which picks the action by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv' and method 'clickCommitBtn'");
    target.mHeaderRightTv = (android.widget.TextView) view;
    // The right header view is the submit button, so its taps go to clickCommitBtn rather than
    // onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.clickCommitBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_assigned, "field 'mRlAssigned' and method 'onClick'");
    target.mRlAssigned = (android.widget.RelativeLayout) view;
    // rl_assigned shares onClick with the left header view; the switch in onClick tells the two
    // apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTVSelect'");
    target.mTVSelect = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg'");
    target.fl_bg = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_assign_contain, "field 'flContain'");
    target.flContain = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (android.widget.EditText) view;
  }
  /**
   * Only the field references are cleared here; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishBindActivity target) {
    target.mImgContent = null;
    target.mTvTitle = null;
    target.mHeaderLeftTv = null;
    target.mHeaderMiddleTitle = null;
    target.mHeaderRightTv = null;
    target.mRlAssigned = null;
    target.mTVSelect = null;
    target.fl_bg = null;
    target.flContain = null;
    target.mEtDescription = null;
  }
}
