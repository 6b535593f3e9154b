/*
 * Binds PollingListFragment's layout views to its fields and a tap on the dim background to its
 * onClick, then clears those fields again. inject looks up each ID in source with
 * findRequiredView, which fails with the given description when the view is absent. It then casts
 * the view to the field's type, so a layout with a different widget type fails with a
 * ClassCastException, and stores it on target. reset sets the same five fields back to null.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PollingListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'mFlBg' and method 'onClick'");
    target.mFlBg = (FrameLayout) view;
    // Any tap on the background layer reaches the fragment's onClick, which flips the header arrow
    // down and closes the group picker.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick();
      }
    });
    target.mFlContain = (FrameLayout) finder.findRequiredView(source, R.id.fl_contain, "field 'mFlContain'");
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, so the fragment holds no views once its
   * view is destroyed.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingListFragment target) {
    target.mFlBg = null;
    target.mFlContain = null;
    target.mMyRecycleView = null;
    target.mLoadingView = null;
    target.mSwipeItem = null;
  }
}
