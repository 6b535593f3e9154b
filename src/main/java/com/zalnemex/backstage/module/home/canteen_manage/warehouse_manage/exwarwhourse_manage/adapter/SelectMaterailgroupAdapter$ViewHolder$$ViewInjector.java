/*
 * Binds the three views of SelectMaterailgroupAdapter.ViewHolder. inject resolves each id through
 * the ButterKnife finder and casts it onto the holder field, and reset nulls the same fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SelectMaterailgroupAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectMaterailgroupAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    // iv_icon is cast to RadioButton, so the view with that id in the row layout must be a
    // RadioButton or the cast throws.
    target.ivIcon = (RadioButton) view;
  }

  public static void reset(SelectMaterailgroupAdapter.ViewHolder target) {
    target.tvPrivider = null;
    target.llItem = null;
    target.ivIcon = null;
  }
}
