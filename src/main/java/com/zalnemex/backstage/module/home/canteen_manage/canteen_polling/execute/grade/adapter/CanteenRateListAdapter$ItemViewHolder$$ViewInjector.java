/*
 * Binds the five views of one grading row to CanteenRateListAdapter.ItemViewHolder: inject finds
 * each required id in the row view and casts it to the field's type, so the row layout must
 * contain all five ids with matching widget types; reset nulls every field again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenRateListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.adapter.CanteenRateListAdapter.ItemViewHolder target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing, which names the
    // binding that broke.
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

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.adapter.CanteenRateListAdapter.ItemViewHolder target) {
    target.mTvItem = null;
    target.mImg = null;
    target.mBtGrades = null;
    target.mGradesItem = null;
    target.mRemarksTv = null;
  }
}
