/*
 * Binds the three views of a HouseListAdapter row holder: inject looks each one up by id in the
 * source and casts it into the holder's field, and reset sets those same fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

/**
 * View injection for {@link HouseListAdapter.ItemViewHolder}.
 */
public class HouseListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, so a layout without data,
    // num_percentage or data_item stops binding here; the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.data, "field 'mData'");
    target.mData = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_percentage, "field 'mNumPercentage'");
    target.mNumPercentage = (TextView) view;
    view = finder.findRequiredView(source, R.id.data_item, "field 'mDataItem'");
    target.mDataItem = (LinearLayout) view;
  }

  public static void reset(HouseListAdapter.ItemViewHolder target) {
    target.mData = null;
    target.mNumPercentage = null;
    target.mDataItem = null;
  }
}
