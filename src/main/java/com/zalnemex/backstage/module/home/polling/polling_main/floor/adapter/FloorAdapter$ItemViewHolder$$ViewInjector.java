/*
 * Binds the FloorAdapter.ItemViewHolder fields to views in its item layout through ButterKnife's
 * Finder, and clears them again.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class FloorAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each view is found by id in source with findRequiredView, whose description string names the
   * target field. It is then cast to that field's declared type, so a layout view of a different
   * class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final FloorAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_num, "field 'mRoomNum'");
    target.mRoomNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.floor_item_, "field 'mFloorItem'");
    target.mFloorItem = (LinearLayout) view;
  }

  /**
   * Nulls all four bound fields so the holder no longer references its views.
   */
  public static void reset(FloorAdapter.ItemViewHolder target) {
    target.mTvFloor = null;
    target.mRoomNum = null;
    target.mImg = null;
    target.mFloorItem = null;
  }
}
