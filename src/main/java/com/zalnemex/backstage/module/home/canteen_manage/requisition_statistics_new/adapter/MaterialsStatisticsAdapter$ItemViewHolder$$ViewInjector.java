/*
 * Fills the view fields of a MaterialsStatisticsAdapter.ItemViewHolder from a row view. inject
 * looks up each required view by id through the ButterKnife finder and casts it into its field.
 * reset clears all five fields. The row layout matches the requisition adapter's, so the ids are
 * the same.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsStatisticsAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterialsStatisticsAdapter.ItemViewHolder target, Object source) {
    View view;
    // The field iv_time takes the tv_time view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'iv_time'");
    target.iv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = (TextView) view;
    // tv_status is required here even though the holder hides it right after injection.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.materials_item_, "field 'materials_item_'");
    target.materials_item_ = (LinearLayout) view;
  }

  public static void reset(MaterialsStatisticsAdapter.ItemViewHolder target) {
    target.iv_time = null;
    target.tv_total = null;
    target.tv_amount = null;
    target.tv_status = null;
    target.materials_item_ = null;
  }
}
