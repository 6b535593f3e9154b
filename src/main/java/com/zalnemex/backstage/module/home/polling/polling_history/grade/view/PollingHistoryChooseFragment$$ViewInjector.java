/*
 * Binds the history fragment's views by finding each required id in the source and casting it.
 * These are the list, the item and grade texts, the grades row, the photo, the swipe layout, the
 * loading view and the remarks text. It also routes photo taps to the fragment's onClick.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class PollingHistoryChooseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryChooseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    // The photo view is both stored and given a click listener, so taps reach the fragment's
    // onClick method.
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onClick'");
    target.mIvAddImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The tapped view p0 is ignored. onClick takes no argument and always acts on the photo.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv'");
    target.mRemarksTv = (TextView) view;
  }

  /**
   * Nulls all eight bound fields. The fragment's callbacks check mLoadingView for null to detect
   * this state.
   */
  public static void reset(PollingHistoryChooseFragment target) {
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
