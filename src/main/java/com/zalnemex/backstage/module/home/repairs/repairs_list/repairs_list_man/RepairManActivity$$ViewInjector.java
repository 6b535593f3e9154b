/*
 * Wires the repair-man screen's layout views into the activity's fields and clears them again.
 * `inject` looks up each required view by id, casts it into the matching field, and sends clicks
 * on the two header icons and the dimming background to the activity's `onClick`. `reset` sets
 * every one of those twelve fields back to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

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
import com.zalnemex.backstage.view_tools.CustomViewPager;
import com.zalnemex.backstage.view_tools.FilterTopView2;

public class RepairManActivity$$ViewInjector {
  /**
   * Views are resolved from `source` through `finder`, and `findRequiredView` is given a
   * description naming the field and method. A cast fails if the layout's view under an id has a
   * different class from the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // Each listener passes the clicked view to `target.onClick`, which dispatches on the view id.
    // So one handler serves the back icon, the search icon and the background.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mHeaderMiddleTitle = (TextView) finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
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
    target.mTabPageIndicator = (TabPageIndicator) finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'underlinePageindicator'");
    target.underlinePageindicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.filte_top, "field 'mfilteTop'");
    target.mfilteTop = (FilterTopView2) view;
    view = finder.findRequiredView(source, R.id.fl_repair_contain, "field 'flContain'");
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
    target.mAloadingView = (AloadingView) finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area'");
    target.ll_select_area = (LinearLayout) view;
  }

  /**
   * This clears exactly the fields that `inject` set, so the activity holds no view references
   * once it is reset.
   */
  public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity target) {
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
