/*
 * Binds the supervise screen's layout views to the activity's fields and wires three of them to
 * the activity's click handler. inject looks up each view by resource id in source through the
 * ButterKnife finder, casts it to the field's type and assigns it. reset sets the same fields back
 * to null. inject can only succeed once the layout holding these views is in place, and reset is
 * the call that releases the references afterwards.
 */
package com.zalnemex.backstage.module.home.supervise.container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.CustomViewPager;
import com.zalnemex.backstage.view_tools.FilterTopView2;

public class SuperviseMainActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source, so every view listed here must exist in the layout. Each cast likewise needs the view
   * at that id to be of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.container.SuperviseMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv'");
    target.mHeaderLeftTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // The header left icon, the header right icon and the dimmed background all share the target's
    // onClick, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_header_left_ll, "field 'mLlHeaderLeftLl'");
    target.mLlHeaderLeftLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) view;
    // One lookup fills two fields, so ll_select_area and mLlSelectArea end up referring to the
    // same LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea' and field 'll_select_area'");
    target.mLlSelectArea = (LinearLayout) view;
    target.ll_select_area = (LinearLayout) view;
    // mView is declared as a plain View, so this assignment needs no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_right_iv, "field 'mHeaderRightIv' and method 'onClick'");
    target.mHeaderRightIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.redDot, "field 'mRedDot'");
    target.mRedDot = (ImageView) view;
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'mHeaderRightLayout'");
    target.mHeaderRightLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_header_right_ll, "field 'mLlHeaderRightLl'");
    target.mLlHeaderRightLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'mHeaderRoot'");
    target.mHeaderRoot = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'mUnderlinePageindicator'");
    target.mUnderlinePageindicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
    view = finder.findRequiredView(source, R.id.fl_supervise_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    // The background frame gets a listener so that a tap outside the choice dialog reaches
    // onClick, which then hides the dialog.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ftv_filter, "field 'mFtvFilter'");
    target.mFtvFilter = (FilterTopView2) view;
  }

  /**
   * Nulls every field that inject assigned, in the same order, including both fields for the
   * select area. The click listeners set on the views are left in place.
   */
  public static void reset(com.zalnemex.backstage.module.home.supervise.container.SuperviseMainActivity target) {
    target.mHeaderLeftTv = null;
    target.mHeaderLeftIv = null;
    target.mLlHeaderLeftLl = null;
    target.mHeaderMiddleTitle = null;
    target.mIvArrow = null;
    target.mLlSelectArea = null;
    target.ll_select_area = null;
    target.mView = null;
    target.mHeaderRightTv = null;
    target.mHeaderRightIv = null;
    target.mRedDot = null;
    target.mHeaderRightLayout = null;
    target.mLlHeaderRightLl = null;
    target.mHeaderRoot = null;
    target.mTabPageIndicator = null;
    target.mUnderlinePageindicator = null;
    target.mViewPager = null;
    target.flContain = null;
    target.fl_bg = null;
    target.mFtvFilter = null;
  }
}
