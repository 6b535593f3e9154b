/*
 * Connects the title text view and the nested MyRecycleView of a ChooseModeAdapter.ItemViewHolder
 * for ButterKnife. inject finds both required views by id inside source and casts them into the
 * fields, and reset nulls both fields again.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class ChooseModeAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseModeAdapter.ItemViewHolder target, Object source) {
    View view;
    // The two lookups are independent; each one fails with its quoted field name if its id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_list, "field 'mChooseList'");
    target.mChooseList = (MyRecycleView) view;
  }

  public static void reset(ChooseModeAdapter.ItemViewHolder target) {
    target.mTitle = null;
    target.mChooseList = null;
  }
}
