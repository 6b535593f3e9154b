/*
 * Binds the five views of a CanteenHistoryGradeAdapter row holder by id through the ButterKnife
 * finder, casting each to its field type, and reset sets all five back to null so the holder drops
 * its view references.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenHistoryGradeAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CanteenHistoryGradeAdapter.ItemViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description; the casts
    // require the layout views to have these types.
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
  }

  public static void reset(CanteenHistoryGradeAdapter.ItemViewHolder target) {
    target.mTvItem = null;
    target.mImg = null;
    target.mBtGrades = null;
    target.mGradesItem = null;
    target.mRemarksTv = null;
  }
}
