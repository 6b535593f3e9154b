/*
 * Binds the check box of a CanteenModeItemAdapter row holder through ButterKnife: inject finds
 * R.id.checkBox in the source and stores it in mCheckBox.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenModeItemAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CanteenModeItemAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
  }

  /**
   * Drops the holder's reference to the check box view.
   */
  public static void reset(CanteenModeItemAdapter.ItemViewHolder target) {
    target.mCheckBox = null;
  }
}
