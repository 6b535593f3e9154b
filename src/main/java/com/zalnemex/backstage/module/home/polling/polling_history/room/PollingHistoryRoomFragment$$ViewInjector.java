/*
 * Finds the fragment's recycler view, swipe-refresh layout and loading view in the inflated layout
 * and stores them in its fields. Each lookup is required, so a layout without one of these ids
 * fails at injection.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.room;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PollingHistoryRoomFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.room.PollingHistoryRoomFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * All three fields are nulled here, which is what the fragment's null checks in its UI callbacks
   * guard against after its view is destroyed.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.room.PollingHistoryRoomFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
