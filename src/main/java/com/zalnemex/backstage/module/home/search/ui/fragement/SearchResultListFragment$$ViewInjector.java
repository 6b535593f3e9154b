/*
 * Copies view references out of an inflated layout into a SearchResultListFragment, and later
 * clears them. inject looks up the recycler, the swipe layout and the loading view by id, and
 * casts each one to its field type. reset sets the same three fields to null.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

// Generated code from Butter Knife. Do not modify!
public class SearchResultListFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if an id is missing from source, so the
   * layout must contain all three ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.search.ui.fragement.SearchResultListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mXRecycle'");
    target.mXRecycle = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingLayout'");
    target.loadingLayout = (AloadingView) view;
  }

  /**
   * After this call the fragment's view fields are null, so code that runs later has to check them
   * for null.
   */
  public static void reset(com.zalnemex.backstage.module.home.search.ui.fragement.SearchResultListFragment target) {
    target.mXRecycle = null;
    target.mSwipeItem = null;
    target.loadingLayout = null;
  }
}
