/*
 * Binds the views of a StatisticTopFragment layout to the fragment's fields and sends clicks from
 * its seven query and period text views to the fragment's single onClick method. inject looks up
 * each view by resource id through the ButterKnife Finder, casts it to the field's type and
 * assigns it. reset clears those same fields so the fragment stops holding the views. inject needs
 * the layout to already be present in source, and reset is its counterpart once the views are no
 * longer needed. The description strings only name the field and method for the finder's error
 * message when a view cannot be found.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.zalnemex.backstage.R;

public class StatisticTopFragment$$ViewInjector {
  /**
   * source is the object the finder searches for each id, such as the fragment's inflated root
   * view. findRequiredView throws instead of returning null when an id is missing, so a layout
   * without any one of these ids fails here rather than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final StatisticTopFragment target, Object source) {
    // One local is reused for every lookup, because each view is stored in its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.lineChart, "field 'mLineChart'");
    // The cast throws ClassCastException if the view under R.id.lineChart is not a LineChart. The
    // same holds for every TextView and LinearLayout cast below.
    target.mLineChart = (LineChart) view;
    view = finder.findRequiredView(source, R.id.tv_query1, "field 'tv_query1' and method 'onClick'");
    target.tv_query1 = (TextView) view;
    // Each of the seven clickable views gets its own listener, but all of them call the same
    // target.onClick. The fragment tells the tabs apart by the clicked view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. The listener keeps a
          // reference to the fragment for as long as the view holds the listener.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_query2, "field 'tv_query2' and method 'onClick'");
    target.tv_query2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_query3, "field 'tv_query3' and method 'onClick'");
    target.tv_query3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_query4, "field 'tv_query4' and method 'onClick'");
    target.tv_query4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_seven_days, "field 'tv_seven_days' and method 'onClick'");
    target.tv_seven_days = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fifteen_days, "field 'tv_fifteen_days' and method 'onClick'");
    target.tv_fifteen_days = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_thirty_days, "field 'tv_thirty_days' and method 'onClick'");
    target.tv_thirty_days = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four LinearLayouts and all TextViews from here on are bound for display only and get no
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_yesterday, "field 'll_yesterday'");
    target.ll_yesterday = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_complete, "field 'll_no_complete'");
    target.ll_no_complete = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_deal_time, "field 'll_deal_time'");
    target.ll_deal_time = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_stat_yesterday, "field 'tv_stat_yesterday'");
    target.tv_stat_yesterday = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_unfinished, "field 'tv_stat_unfinished'");
    target.tv_stat_unfinished = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_average_time, "field 'tv_stat_average_time'");
    target.tv_stat_average_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_good_reputation, "field 'tv_stat_good_reputation'");
    target.tv_stat_good_reputation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_target_title1, "field 'tv_stat_target_title1'");
    target.tv_stat_target_title1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_target_title2, "field 'tv_stat_target_title2'");
    target.tv_stat_target_title2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_target_title3, "field 'tv_stat_target_title3'");
    target.tv_stat_target_title3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stat_target_title4, "field 'tv_stat_target_title4'");
    target.tv_stat_target_title4 = (TextView) view;
    // view_line is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
  }

  /**
   * Nulls all 21 fields that inject assigned. It does not remove the click listeners, which stay
   * attached to the views themselves.
   */
  public static void reset(StatisticTopFragment target) {
    target.mLineChart = null;
    target.tv_query1 = null;
    target.tv_query2 = null;
    target.tv_query3 = null;
    target.tv_query4 = null;
    target.tv_seven_days = null;
    target.tv_fifteen_days = null;
    target.tv_thirty_days = null;
    target.ll_yesterday = null;
    target.ll_no_complete = null;
    target.ll_deal_time = null;
    target.ll_praise = null;
    target.tv_stat_yesterday = null;
    target.tv_stat_unfinished = null;
    target.tv_stat_average_time = null;
    target.tv_stat_good_reputation = null;
    target.tv_stat_target_title1 = null;
    target.tv_stat_target_title2 = null;
    target.tv_stat_target_title3 = null;
    target.tv_stat_target_title4 = null;
    target.view_line = null;
  }
}
