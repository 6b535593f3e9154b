/*
 * Looks up the RoomListFragment's recycler view, swipe-refresh layout and loading view in the
 * inflated layout and assigns them to its fields; reset sets them back to null when the fragment's
 * view is destroyed.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RoomListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RoomListFragment target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing from the
    // layout, so injection stops at that view.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  public static void reset(RoomListFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
