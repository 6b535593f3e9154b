/*
 * Binds the list fragment's views. inject looks up four views by id in source, casts each one into
 * the matching field of target, and passes clicks on the confirm button to target.onClick. reset
 * sets the same four fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WarehoursingManagentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.WarehoursingManagentFragment target, Object source) {
    View view;
    // When the id is missing from the layout, findRequiredView throws with this description
    // instead of returning null.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mRecycleView'");
    target.mRecycleView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btAddWarehoursing' and method 'onClick'");
    target.btAddWarehoursing = (Button) view;
    // The anonymous listener captures target, which is why the parameter is final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingview'");
    target.mLoadingview = (com.zalnemex.backstage.view_tools.AloadingView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.WarehoursingManagentFragment target) {
    target.mRecycleView = null;
    target.mSwipeItem = null;
    target.btAddWarehoursing = null;
    target.mLoadingview = null;
  }
}
