/*
 * Binds PartitionFragment's three view fields to the views with matching ids inside source, and
 * clears them again. inject runs from ButterKnife.inject and reset from ButterKnife.reset.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PartitionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view.PartitionFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name appears in that
    // failure message.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * After reset, the fragment's null checks on these fields keep late callbacks from touching
   * released views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view.PartitionFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
