/*
 * Binds the fragment's loading view and module list: inject finds each view by id in the source,
 * casts it to its widget type and stores it on the target, while reset sets both fields back to
 * null once the fragment's views are torn down.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class CanteenChooseModeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CanteenChooseModeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (MyRecycleView) view;
  }

  public static void reset(CanteenChooseModeFragment target) {
    target.mLoadingView = null;
    target.mMyRecycleView = null;
  }
}
