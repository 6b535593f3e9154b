/*
 * Binds the four views of a room grid cell to the holder's fields by resource id and clears them
 * again. inject looks each view up through the finder and casts it to the field's type, and reset
 * nulls the same four fields so the holder no longer references the views.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RoomAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RoomAdapter.ItemViewHolder target, Object source) {
    View view;
    // The quoted field name is the description the finder uses when reporting a missing required
    // view.
    view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.mTvRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.scores, "field 'mScores'");
    target.mScores = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_item_, "field 'mRoomItem'");
    target.mRoomItem = (LinearLayout) view;
  }

  public static void reset(RoomAdapter.ItemViewHolder target) {
    target.mTvRoom = null;
    target.mImg = null;
    target.mScores = null;
    target.mRoomItem = null;
  }
}
