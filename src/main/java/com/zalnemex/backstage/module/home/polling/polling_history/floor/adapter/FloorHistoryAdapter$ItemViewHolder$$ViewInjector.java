/*
 * Binds the four views of one floor list row to the ItemViewHolder fields, casting each view it
 * finds to its field's type. A missing id or a view of another type fails at inject time. reset
 * nulls all four fields so the holder keeps no view references.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class FloorHistoryAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FloorHistoryAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
    target.mTvFloor = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_num, "field 'mRoomNum'");
    target.mRoomNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    // floor_item_ is the row container that the adapter gives the click listener to.
    view = finder.findRequiredView(source, R.id.floor_item_, "field 'mFloorItem'");
    target.mFloorItem = (LinearLayout) view;
  }

  public static void reset(FloorHistoryAdapter.ItemViewHolder target) {
    target.mTvFloor = null;
    target.mRoomNum = null;
    target.mImg = null;
    target.mFloorItem = null;
  }
}
