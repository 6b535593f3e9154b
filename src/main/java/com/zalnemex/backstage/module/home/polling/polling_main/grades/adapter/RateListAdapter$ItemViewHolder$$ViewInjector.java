/*
 * Fills the four view fields of a rate row holder from its inflated row. Each id is fetched as a
 * required view and cast to the field's type, so a row layout lacking one of these ids fails at
 * binding time. reset sets all four fields back to null.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RateListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RateListAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
  }

  public static void reset(RateListAdapter.ItemViewHolder target) {
    target.mTvItem = null;
    target.mBtGrades = null;
    target.mGradesItem = null;
    target.mRemarksTv = null;
  }
}
