/*
 * Binds SearchPeopleResultListFragment's recycler view and loading view from the given source,
 * failing with the quoted description if either id is missing. reset nulls both fields, and the
 * fragment's posted search results check loadingLayout for null before touching the UI.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SearchPeopleResultListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SearchPeopleResultListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_recycleView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingLayout'");
    target.loadingLayout = (AloadingView) view;
  }

  public static void reset(SearchPeopleResultListFragment target) {
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
