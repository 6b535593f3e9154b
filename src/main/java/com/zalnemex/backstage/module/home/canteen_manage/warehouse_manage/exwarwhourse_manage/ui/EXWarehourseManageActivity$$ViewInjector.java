/*
 * Binds views from the activity's layout to its fields and sends clicks on four of those views to
 * the activity's single onClick. inject looks up each view by id and either stores it in a field,
 * attaches a click listener, or does both. reset clears the six stored fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class EXWarehourseManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EXWarehourseManageActivity target, Object source) {
    View view;
    // Each lookup passes a description of the field or method it serves, which names what the view
    // was needed for when the view cannot be found.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // This view is only stored; it gets no click listener.
    target.flGroup = (FrameLayout) finder.findRequiredView(source, R.id.fl_group, "field 'flGroup'");
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The two header views are bound only for clicks, so no field keeps them.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_middle_title, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six stored fields are cleared; the header views were never held in fields.
   */
  public static void reset(EXWarehourseManageActivity target) {
    target.mRecycleView = null;
    target.mSwipeItem = null;
    target.loadingview = null;
    target.btConfirm = null;
    target.flGroup = null;
    target.flBg = null;
  }
}
