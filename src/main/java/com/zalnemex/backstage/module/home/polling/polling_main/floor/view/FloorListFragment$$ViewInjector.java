/*
 * Binds the fragment's four views by resource id. The `inject` method stores each found view in
 * the target's fields and routes the upload button's clicks to the target's `onClick`. The `reset`
 * method clears those fields again, so `inject` must run before the fields are read, and `reset`
 * after the views are gone.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class FloorListFragment$$ViewInjector {
  /**
   * Each lookup fails if its id is missing from `source`. The quoted text names the field, and the
   * method where one applies, for that error. Only the upload button gets a listener.
   */
  public static void inject(ButterKnife.Finder finder, final FloorListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.bt_upload_data, "field 'mBtUploadData' and method 'onClick'");
    target.mBtUploadData = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
  }

  /**
   * Nulls every field that `inject` set, so the fragment stops holding views after they are torn
   * down.
   */
  public static void reset(FloorListFragment target) {
    target.mSwipeItem = null;
    target.mLoadingView = null;
    target.mBtUploadData = null;
    target.mMyRecycleView = null;
  }
}
