/*
 * Binds the list, the loading view and the swipe layout of SearchSuperviseFragmentNew from its
 * inflated view into the fragment's fields, and reset sets all three back to null. No search field
 * or back button is bound here.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SearchSuperviseFragmentNew$$ViewInjector{
  public static void inject(ButterKnife.Finder finder, final SearchSuperviseFragmentNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.alv_load, "field 'mAloadingView'");
    target.mAloadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.srl_list, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
  }

  public static void reset(SearchSuperviseFragmentNew target) {
    target.mMyRecycleView = null;
    target.mAloadingView = null;
    target.mSwipeItem = null;
  }
}
