/*
 * Binds the five views of SearchSuperviseFragment from the inflated layout into its fields and
 * routes the back button's click to the fragment's onClick. reset sets those same fields back to
 * null. inject has to run before the fragment touches any bound field, and reset undoes it when
 * the view is torn down.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SearchSuperviseFragment$$ViewInjector{
  public static void inject(ButterKnife.Finder finder, final SearchSuperviseFragment target, Object source) {
    View view;
    // The quoted text only describes this binding, for ButterKnife's error when no view with this
    // id exists in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.alv_load, "field 'mAloadingView'");
    target.mAloadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.srl_list, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
  }

  public static void reset(SearchSuperviseFragment target) {
    target.mBack = null;
    target.mSearchEt = null;
    target.mMyRecycleView = null;
    target.mAloadingView = null;
    target.mSwipeItem = null;
  }
}
