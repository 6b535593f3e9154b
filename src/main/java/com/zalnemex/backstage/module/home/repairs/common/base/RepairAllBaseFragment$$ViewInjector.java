/*
 * Binds the four views that RepairAllBaseFragment marks with @InjectView to its public fields, and
 * clears them again. inject looks up each id in the source through the Finder and casts the view
 * to the field's declared type. reset nulls the same four fields.
 */
package com.zalnemex.backstage.module.home.repairs.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairAllBaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment target, Object source) {
    View view;
    // findRequiredView fails with this field description when the id is missing from the source,
    // so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
    target.mAloadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mXRecycle'");
    target.mXRecycle = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fl_fragment_contain, "field 'flContain'");
    target.flContain = (android.widget.FrameLayout) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment target) {
    target.mAloadingView = null;
    target.mXRecycle = null;
    target.mSwipeItem = null;
    target.flContain = null;
  }
}
