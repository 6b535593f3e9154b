/*
 * Connects the check box of a ChooseModeItemAdapter.ItemViewHolder for ButterKnife. inject looks
 * up the R.id.checkBox view inside source and casts it into mCheckBox, and reset sets that field
 * back to null.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ChooseModeItemAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseModeItemAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
  }

  public static void reset(ChooseModeItemAdapter.ItemViewHolder target) {
    target.mCheckBox = null;
  }
}
