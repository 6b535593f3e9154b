/*
 * Binds the three views of a WareHouseListAdapter row holder: inject finds the name view, the
 * num_percentage view and the data_item container by id and casts each into the holder, and reset
 * clears them to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

/**
 * View injection for {@link WareHouseListAdapter.ItemViewHolder}.
 */
public class WareHouseListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WareHouseListAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'mTvWareHourseName'");
    target.mTvWareHourseName = (TextView) view;
    // item_warehouse_list must contain a view with each of these ids, or findRequiredView throws.
    view = finder.findRequiredView(source, R.id.num_percentage, "field 'mTvNumPercentage'");
    target.mTvNumPercentage = (TextView) view;
    view = finder.findRequiredView(source, R.id.data_item, "field 'mDataItem'");
    target.mDataItem = (LinearLayout) view;
  }

  public static void reset(WareHouseListAdapter.ItemViewHolder target) {
    target.mTvWareHourseName = null;
    target.mTvNumPercentage = null;
    target.mDataItem = null;
  }
}
