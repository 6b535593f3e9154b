/*
 * Finds the label and rating bar of an EvaluateDetailAdapter row by id, assigns them to the
 * holder's fields, and clears both on reset. A missing id fails the lookup, and a different widget
 * type fails the cast.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EvaluateDetailAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluateDetailAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'mLabel'");
    target.mLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'mRoomRatingbar'");
    target.mRoomRatingbar = (RatingBar) view;
  }

  public static void reset(EvaluateDetailAdapter.ItemViewHolder target) {
    target.mLabel = null;
    target.mRoomRatingbar = null;
  }
}
