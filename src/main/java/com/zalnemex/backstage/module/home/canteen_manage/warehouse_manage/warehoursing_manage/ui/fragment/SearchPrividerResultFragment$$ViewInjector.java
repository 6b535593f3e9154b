/*
 * Binds the result fragment's RecyclerView and loading view to its fields, failing if either id is
 * absent from the source, and reset nulls both when the view goes away.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SearchPrividerResultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SearchPrividerResultFragment target, Object source) {
    View view;
    // Neither view gets a listener here; the fragment attaches its own after inject.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
    target.myRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (AloadingView) view;
  }

  public static void reset(SearchPrividerResultFragment target) {
    target.myRecycleView = null;
    target.loadingview = null;
  }
}
