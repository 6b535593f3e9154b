/*
 * Fills the check box field of a ChooseItemAdapter row holder by finding the required checkBox
 * view in the source and casting it.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ChooseItemAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseItemAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
  }

  /**
   * Drops the check box reference so the holder no longer points at the row view.
   */
  public static void reset(ChooseItemAdapter.ItemViewHolder target) {
    target.mCheckBox = null;
  }
}
