/*
 * Fills the seven view fields of EvaluateAdapter.HeadItemView from a header row, and clears them
 * again on reset.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EvaluateAdapter$HeadItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluateAdapter.HeadItemView target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and names the quoted field in its
    // message. Each cast throws ClassCastException if the layout uses a different widget type for
    // that id.
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'mRoomRatingbar'");
    target.mRoomRatingbar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
  }

  /**
   * Sets every bound field back to null so the holder stops referencing its views; the views
   * themselves are not changed.
   */
  public static void reset(EvaluateAdapter.HeadItemView target) {
    target.mHeadImg = null;
    target.mName = null;
    target.mRoomRatingbar = null;
    target.mTime = null;
    target.mRvPhotos = null;
    target.mDetail = null;
    target.mDesc = null;
  }
}
