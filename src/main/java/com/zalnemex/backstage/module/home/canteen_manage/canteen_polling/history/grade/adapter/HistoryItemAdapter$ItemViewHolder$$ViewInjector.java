/*
 * Finds the checkBox view in source through the ButterKnife finder, which fails if it is missing,
 * and stores it on the HistoryItemAdapter holder; reset clears that field.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class HistoryItemAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoryItemAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
  }

  public static void reset(HistoryItemAdapter.ItemViewHolder target) {
    target.mCheckBox = null;
  }
}
