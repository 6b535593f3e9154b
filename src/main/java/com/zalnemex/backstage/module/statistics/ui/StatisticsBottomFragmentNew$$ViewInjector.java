/*
 * Binds StatisticsBottomFragmentNew's list, four day-range buttons, feedback-rate header and five
 * star buttons to views looked up by id in a given source, and clears them again. inject casts
 * each view to its field type and attaches no listeners, because the fragment sets its own click
 * handlers after injection.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class StatisticsBottomFragmentNew$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so the layout must contain all eleven ids.
   */
  public static void inject(ButterKnife.Finder finder, StatisticsBottomFragmentNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_height_listView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.bt_yesterday, "field 'bt_yesterday'");
    target.bt_yesterday = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_day7, "field 'bt_day7'");
    target.bt_day7 = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_day15, "field 'bt_day15'");
    target.bt_day15 = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_day30, "field 'bt_day30'");
    target.bt_day30 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_feedback_rate, "field 'tv_feedback_rate'");
    target.tv_feedback_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_star, "field 'five_star'");
    target.five_star = (TextView) view;
    view = finder.findRequiredView(source, R.id.four_star, "field 'four_star'");
    target.four_star = (TextView) view;
    view = finder.findRequiredView(source, R.id.three_star, "field 'three_star'");
    target.three_star = (TextView) view;
    view = finder.findRequiredView(source, R.id.two_star, "field 'two_star'");
    target.two_star = (TextView) view;
    view = finder.findRequiredView(source, R.id.one_star, "field 'one_star'");
    target.one_star = (TextView) view;
  }

  /**
   * Nulls every field inject set, so the fragment holds no views once it is reset through
   * ButterKnife.reset in onDestroyView.
   */
  public static void reset(StatisticsBottomFragmentNew target) {
    target.mListView = null;
    target.bt_yesterday = null;
    target.bt_day7 = null;
    target.bt_day15 = null;
    target.bt_day30 = null;
    target.tv_feedback_rate = null;
    target.five_star = null;
    target.four_star = null;
    target.three_star = null;
    target.two_star = null;
    target.one_star = null;
  }
}
