/*
 * Binds the three pager widgets of StatisticsFragment from an inflated view, and clears them
 * again. inject looks up each view by id through the finder, casts it and stores it in the
 * matching field; reset nulls the same three fields so the fragment keeps no views after its view
 * is gone.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.CustomViewPager;

public class StatisticsFragment$$ViewInjector {
  /**
   * The text passed with each id names the target field, for the finder's error when a required
   * view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.statistics.ui.StatisticsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'underlinePageindicator'");
    target.underlinePageindicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (CustomViewPager) view;
  }

  public static void reset(com.zalnemex.backstage.module.statistics.ui.StatisticsFragment target) {
    target.mTabPageIndicator = null;
    target.underlinePageindicator = null;
    target.mViewPager = null;
  }
}
