/*
 * Binds the grade fragment's eight view fields to views found by id in the given source, and
 * clears them again. The fragment reaches these two methods through ButterKnife.inject and
 * ButterKnife.reset.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class CanteenMateGradeFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here, with the quoted
   * field name in the error. Each cast must match the view's real class in the layout, or it
   * throws.
   */
  public static void inject(ButterKnife.Finder finder, final CanteenMateGradeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave'");
    target.mBtSave = (Button) view;
    view = finder.findRequiredView(source, R.id.remarks_layout, "field 'mRemarksLayout'");
    target.mRemarksLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to a destroyed view
   * hierarchy. After this, the fragment's callbacks that check mLoadingView for null skip their
   * work.
   */
  public static void reset(CanteenMateGradeFragment target) {
    target.mMyRecycleView = null;
    target.mTvItem = null;
    target.mBtGrades = null;
    target.mGradesItem = null;
    target.mRemarksTv = null;
    target.mBtSave = null;
    target.mRemarksLayout = null;
    target.mLoadingView = null;
  }
}
