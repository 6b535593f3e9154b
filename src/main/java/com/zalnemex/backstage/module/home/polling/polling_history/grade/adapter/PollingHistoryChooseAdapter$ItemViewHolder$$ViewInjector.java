/*
 * Fills a PollingHistoryChooseAdapter row holder by finding the required title text view and the
 * nested choose_list view in the source and casting each to the field's type.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class PollingHistoryChooseAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryChooseAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_list, "field 'mChooseList'");
    target.mChooseList = (MyRecycleView) view;
  }

  /**
   * Clears both references, title first and then the nested list, so the holder holds no views.
   */
  public static void reset(PollingHistoryChooseAdapter.ItemViewHolder target) {
    target.mTitle = null;
    target.mChooseList = null;
  }
}
