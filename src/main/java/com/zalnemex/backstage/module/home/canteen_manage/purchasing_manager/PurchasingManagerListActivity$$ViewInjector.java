/*
 * Binds the views of PurchasingManagerListActivity's layout to the activity's fields and connects
 * its click handling, and can clear those fields again. inject looks up each view by id from
 * source through the finder and casts it into the matching field. For fl_bg and header_left_iv it
 * also installs a listener that forwards the clicked view to target.onClick. reset nulls the six
 * fields but leaves the listeners on the views. inject must run after the layout has been set, so
 * that the ids can be found.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PurchasingManagerListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerListActivity target, Object source) {
    View view;
    // The third argument names the field or method that needs the view; ButterKnife uses it in the
    // error it raises when the id is missing.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area'");
    target.ll_select_area = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_purchasing_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    // fl_bg gets both a field and a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
    android.view.View p0
  ) {
          target.onClick(p0);
        }
      });
    // No field stores header_left_iv; only its listener is bound.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
    android.view.View p0
  ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Cast for each view, any layout view that does not have the expected type fails here at inject
   * time.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerListActivity target) {
    target.mRecyclerView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
    target.ll_select_area = null;
    target.flContain = null;
    target.fl_bg = null;
  }
}
