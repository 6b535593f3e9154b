/*
 * Binds WareHouseListActivity's views. It finds the recycler view, the swipe-refresh layout and
 * the loading view in the given source and stores them in the activity's fields, then sends clicks
 * on the header back icon and the remark button to the activity's onClick. reset nulls the three
 * stored fields, which the activity's setData and onFailed test before touching the views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class WareHouseListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WareHouseListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The remark button is bound only for clicks and no field holds it, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.remark_btn, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(WareHouseListActivity target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mLoadingView = null;
  }
}
