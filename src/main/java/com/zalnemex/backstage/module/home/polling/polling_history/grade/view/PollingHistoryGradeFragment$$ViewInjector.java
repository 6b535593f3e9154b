/*
 * Binds the grade-history screen's layout views to the fragment's fields by id, and routes taps on
 * the image to the fragment's onClick. inject looks up each view in source through the ButterKnife
 * finder, casts it to the field's type and stores it on target. reset clears those same fields, so
 * the two are called as a pair around the life of the inflated view.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryGradeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.grade.view.PollingHistoryGradeFragment target, Object source) {
    View view;
    // The third argument is the description ButterKnife puts in the exception it throws when the
    // id is not found in source.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (com.zalnemex.backstage.view_tools.MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    // This description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onClick'");
    target.mIvAddImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The tapped View is dropped, since the fragment's onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
  }

  /**
   * Nulls each of the eight fields inject set, so the fragment keeps no reference to the old
   * views.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.grade.view.PollingHistoryGradeFragment target) {
    target.mMyRecycleView = null;
    target.mTvItem = null;
    target.mBtGrades = null;
    target.mGradesItem = null;
    target.mIvAddImage = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
    target.mRemarksTv = null;
  }
}
