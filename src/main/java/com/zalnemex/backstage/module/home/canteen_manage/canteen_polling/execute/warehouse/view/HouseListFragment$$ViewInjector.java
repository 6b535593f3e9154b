/*
 * Binds the three list-screen views of HouseListFragment by resource id from a layout source into
 * its fields, and clears them again on reset. inject must run before the fragment uses the fields;
 * once reset has run, the fields are null until the next inject.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class HouseListFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails here instead of leaving a null field;
   * the quoted text names the field for that error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * Sets the three fields back to null so the fragment keeps no views after its view is destroyed.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
