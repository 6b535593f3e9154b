/*
 * Fills the six view fields of a MaterialsRequisitionDetailsAdapter.ItemViewHolder from a row
 * view. inject looks up each required view by resource id through the ButterKnife finder and casts
 * it: five TextViews and one LinearLayout used as the click target. reset nulls the same fields so
 * the holder drops the view references.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsRequisitionDetailsAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterialsRequisitionDetailsAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = (TextView) view;
    // The cast needs materials_item_ to be a LinearLayout in the layout, or inject throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.materials_item_, "field 'materials_item_'");
    target.materials_item_ = (LinearLayout) view;
  }

  public static void reset(MaterialsRequisitionDetailsAdapter.ItemViewHolder target) {
    target.tv_name = null;
    target.tv_total = null;
    target.tv_total_price = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.materials_item_ = null;
  }
}
