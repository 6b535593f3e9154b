/*
 * Binds the views of RepairDetailNewActivity's layout to its fields and wires its clicks.
 * ButterKnife.inject(this) in the activity's onCreate leads here, after the layout has been set.
 * inject looks up seventeen views by id from source, casts each one to its field's type and stores
 * it on target. Eight of those views also get a listener that sends every click to the single
 * target.onClick, which branches on the view id. reset clears the same seventeen fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RepairDetailNewActivity$$ViewInjector {
  /**
   * Each lookup is required. findRequiredView fails with an error carrying the given description
   * when the id is absent from source, and a view of another type fails the cast. A layout change
   * that drops or retypes any of these ids therefore breaks the screen as soon as it opens.
   */
  public static void inject(ButterKnife.Finder finder, final RepairDetailNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // Each listener captures the final target and passes the clicked view through unchanged, so
    // onClick has to tell the eight views apart by getId. A clickable view added here also needs a
    // matching case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mRedDot, the two indicators, the pager, the loading view, the containers and mBtnLayout2 are
    // bound without a listener. Only the eight ids in the activity's @OnClick list get one.
    target.mRedDot = (ImageView) finder.findRequiredView(source, R.id.redDot, "field 'mRedDot'");
    view = finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageindicator'");
    target.mTabPageindicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'mUnderlinePageindicator'");
    target.mUnderlinePageindicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    target.fragment_container = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_view_pager, "field 'll_view_pager'");
    target.ll_view_pager = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_repair_details_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'mStreetDetailFinish' and method 'onClick'");
    target.mStreetDetailFinish = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_assign, "field 'mStreetDetailAssign' and method 'onClick'");
    target.mStreetDetailAssign = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_asist_assign, "field 'mStreetDetailAsistAssign' and method 'onClick'");
    target.mStreetDetailAsistAssign = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_forward, "field 'mStreetDetailForward' and method 'onClick'");
    target.mStreetDetailForward = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_set_score, "field 'mDifficulty' and method 'onClick'");
    target.mDifficulty = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mBtnLayout2 = (LinearLayout) finder.findRequiredView(source, R.id.btn_layout2, "field 'mBtnLayout2'");
  }

  /**
   * Sets every field bound by inject back to null, dropping the view references. Any later use of
   * these fields in the activity throws NullPointerException until inject runs again.
   */
  public static void reset(RepairDetailNewActivity target) {
    target.mHeaderLeftIv = null;
    target.mRedDot = null;
    target.mTabPageindicator = null;
    target.mUnderlinePageindicator = null;
    target.mViewpager = null;
    target.mLoadingView = null;
    target.fragment_container = null;
    target.ll_view_pager = null;
    target.flContain = null;
    target.fl_bg = null;
    target.rl_root = null;
    target.mStreetDetailFinish = null;
    target.mStreetDetailAssign = null;
    target.mStreetDetailAsistAssign = null;
    target.mStreetDetailForward = null;
    target.mDifficulty = null;
    target.mBtnLayout2 = null;
  }
}
