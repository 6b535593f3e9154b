/*
 * Binds the five view fields of InventoryAllocationAdapter.ItemViewHolder to the views of one row
 * and clears them again. ButterKnife.inject in the holder's constructor reaches inject here, and
 * reset releases the same five fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class InventoryAllocationAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each id is looked up under source through finder. findRequiredView fails with the quoted field
   * description if an id is absent. Each cast needs the layout to hold a TextView at that id, or a
   * CardView for ll_item.
   */
  public static void inject(ButterKnife.Finder finder, final InventoryAllocationAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_submit_time, "field 'tv_submit_time'");
    target.tv_submit_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allocation_num, "field 'tv_allocation_num'");
    target.tv_allocation_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_in_warehourse_name, "field 'tv_in_warehourse_name'");
    target.tv_in_warehourse_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (CardView) view;
  }

  /**
   * Sets every bound field back to null so the holder no longer keeps references to its views.
   */
  public static void reset(InventoryAllocationAdapter.ItemViewHolder target) {
    target.tv_status = null;
    target.tv_submit_time = null;
    target.tv_allocation_num = null;
    target.tv_in_warehourse_name = null;
    target.ll_item = null;
  }
}
