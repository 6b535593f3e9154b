/*
 * Binds the five views of a SuperviseWaitReplyFragment by id from a source through a ButterKnife
 * Finder, and clears them again; ButterKnife.inject and ButterKnife.reset in the fragment reach
 * these two methods.
 */
package com.zalnemex.backstage.module.home.supervise.reply;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SuperviseWaitReplyFragment$$ViewInjector {
  /**
   * Every lookup is required, so a missing id fails with the given field description instead of
   * leaving the field null; each found view is then cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.reply.SuperviseWaitReplyFragment target, Object source) {
    View view;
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

  /**
   * Nulls every bound field so the fragment keeps no view references once its view is destroyed.
   */
  public static void reset(com.zalnemex.backstage.module.home.supervise.reply.SuperviseWaitReplyFragment target) {
    target.mMyRecycleView = null;
    target.mSwipeItem = null;
    target.mAloadingView = null;
    target.flContain = null;
    target.fl_bg = null;
  }
}
