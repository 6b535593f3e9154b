/*
 * Binds the reply fragment's five view fields to views found by id in the given source, and clears
 * them again. inject looks up the list, the swipe-refresh layout, the loading view and two frame
 * layouts with findRequiredView, then casts each one to its field's type. reset sets the same five
 * fields back to null, so the fragment holds no views after teardown.
 */
package com.zalnemex.backstage.module.home.supervise.reply;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SuperviseReplyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.reply.SuperviseReplyFragment target, Object source) {
    View view;
    // The quoted text names the field being bound by this lookup.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.srl_list, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.alv_load, "field 'mAloadingView'");
    target.mAloadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.fl_repair_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg'");
    target.fl_bg = (FrameLayout) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.supervise.reply.SuperviseReplyFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mAloadingView = null;
    target.flContain = null;
    target.fl_bg = null;
  }
}
