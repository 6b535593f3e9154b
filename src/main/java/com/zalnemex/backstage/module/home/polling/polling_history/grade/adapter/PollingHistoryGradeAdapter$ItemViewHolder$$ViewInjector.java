/*
 * Fills a PollingHistoryGradeAdapter row holder by finding five required views in the source: the
 * item text, an image, the grade text, the right arrow and the remarks text. Each one is cast to
 * its field's type.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryGradeAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryGradeAdapter.ItemViewHolder target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so every id must be present in the inflated row layout.
    // The message names the field it was meant for.
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.arr_right, "field 'mArrRight'");
    target.mArrRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
  }

  /**
   * Clears all five view references that inject set, leaving the holder without views.
   */
  public static void reset(PollingHistoryGradeAdapter.ItemViewHolder target) {
    target.mTvItem = null;
    target.mImg = null;
    target.mBtGrades = null;
    target.mArrRight = null;
    target.mRemarksTv = null;
  }
}
