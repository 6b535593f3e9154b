/*
 * Binds the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PollingHistoryListFragment$$ViewInjector {
  /**
   * Each lookup is required, so ButterKnife throws, naming the field in the message, if the id is
   * missing; the result is then cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.list.view.PollingHistoryListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * Nulls the fields so later code can test them for null after the view is gone.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.list.view.PollingHistoryListFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
