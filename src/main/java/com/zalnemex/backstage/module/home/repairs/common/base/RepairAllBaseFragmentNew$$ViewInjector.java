/*
 * Binds the seven views of RepairAllBaseFragmentNew's two-pane layout to its public fields and
 * clears them again. Each lookup goes through findRequiredView with the field's description, so
 * every id must exist in the source. The view is then cast to the field's type, and reset nulls
 * all seven fields.
 */
package com.zalnemex.backstage.module.home.repairs.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairAllBaseFragmentNew$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragmentNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
    target.mAloadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
    view = finder.findRequiredView(source, R.id.right_aloadingView, "field 'mRightAloadingView'");
    target.mRightAloadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
    // The my_recycleView id fills mRecycleRight, and the left list comes from recyclerview_left.
    // Each pane has its own loading view as well.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mRecycleRight'");
    target.mRecycleRight = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recyclerview_left, "field 'mRecycleLeft'");
    target.mRecycleLeft = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fl_fragment_contain_new, "field 'flContain'");
    target.flContain = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg'");
    target.fl_bg = (android.widget.FrameLayout) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragmentNew target) {
    // This clears exactly the seven fields that inject sets, so a field added to one method must
    // also be added to the other.
    target.mAloadingView = null;
    target.mRightAloadingView = null;
    target.mRecycleRight = null;
    target.mRecycleLeft = null;
    target.mSwipeItem = null;
    target.flContain = null;
    target.fl_bg = null;
  }
}
