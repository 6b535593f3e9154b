/*
 * Binds the repair admin screen's views into its fields and wires three of them to its click
 * handler. inject looks up each view by id in the given source, casts it to the field's type and
 * stores it in the RepairActivity; the header back icon, header search icon and dimmed background
 * also get a listener that forwards to target.onClick. reset sets the same twelve fields back to
 * null, so it pairs with inject over the screen's life.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import android.support.v4.view.ViewPager;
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
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.FilterTopView2;

public class RepairActivity$$ViewInjector {
  /**
   * Order matters only for the listeners: each listener is attached to the view just stored, and
   * all three share the target's single onClick, which tells them apart by view id.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the text names the field
    // and method that needed it for that error message.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // The anonymous listener captures the final target, so clicks keep reaching the same activity
    // instance until the view itself is discarded.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
      );
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_right_iv, "field 'mHeaderRightIv' and method 'onClick'");
    target.mHeaderRightIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
      );
    view = finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'underlinePageindicator'");
    target.underlinePageindicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.filte_top, "field 'mfilteTop'");
    target.mfilteTop = (FilterTopView2) view;
    view = finder.findRequiredView(source, R.id.fl_repair_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
      );
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
    target.mAloadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area'");
    target.ll_select_area = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so no view reference outlives the activity; the click
   * listeners stay on the views themselves.
   */
  public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity target) {
    target.mHeaderLeftIv = null;
    target.mHeaderMiddleTitle = null;
    target.mHeaderRightIv = null;
    target.mTabPageIndicator = null;
    target.underlinePageindicator = null;
    target.mViewPager = null;
    target.header_root = null;
    target.mfilteTop = null;
    target.flContain = null;
    target.fl_bg = null;
    target.mAloadingView = null;
    target.ll_select_area = null;
  }
}
