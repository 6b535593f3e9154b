/*
 * Binds the three widgets of a SelectChoiceAdapter row to its ViewHolder fields, and clears them
 * again. inject looks up each id through the ButterKnife Finder, which reports the quoted field
 * name when a required view is absent, then casts the view to the field's type.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SelectChoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectChoiceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (RadioButton) view;
  }

  /**
   * Nulls the same three fields so the holder no longer references the row's views.
   */
  public static void reset(SelectChoiceAdapter.ViewHolder target) {
    target.tvPrivider = null;
    target.llItem = null;
    target.ivIcon = null;
  }
}
