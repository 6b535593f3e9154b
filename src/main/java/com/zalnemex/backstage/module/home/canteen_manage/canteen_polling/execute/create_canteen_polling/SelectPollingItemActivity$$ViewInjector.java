/*
 * Binds three views of SelectPollingItemActivity through ButterKnife's Finder: the item list, the
 * loading-state view and the swipe-refresh layout. It also forwards clicks on the header back
 * button to target.onClick. reset sets those three fields back to null. The back button's listener
 * is not removed there.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectPollingItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectPollingItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SelectPollingItemActivity target) {
    target.recyclerview = null;
    target.mLoadingView = null;
    target.mSwipeItem = null;
  }
}
