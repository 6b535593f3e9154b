/*
 * Binds StatisticsBaseFragment's views for ButterKnife: inject looks up the top, bottom and
 * draglayout views in source and casts them into the fragment's fields, and reset sets those
 * fields back to null.
 */
package com.zalnemex.backstage.module.statistics.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.stick.DragLayout;

public class StatisticsBaseFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field text if an id is absent, and a view of the wrong
   * type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.statistics.base.StatisticsBaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'mBottom'");
    target.mBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.draglayout, "field 'mDraglayout'");
    target.mDraglayout = (DragLayout) view;
  }

  public static void reset(com.zalnemex.backstage.module.statistics.base.StatisticsBaseFragment target) {
    target.mTop = null;
    target.mBottom = null;
    target.mDraglayout = null;
  }
}
