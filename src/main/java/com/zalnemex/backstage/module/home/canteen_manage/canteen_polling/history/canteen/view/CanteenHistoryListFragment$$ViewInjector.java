/*
 * Looks up the fragment's list, pull-to-refresh and loading views by ID in the given source and
 * stores them in its fields. reset sets those fields back to null, which the fragment's callbacks
 * check for before touching the views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class CanteenHistoryListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.view.CanteenHistoryListFragment target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error if this ID is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.view.CanteenHistoryListFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
