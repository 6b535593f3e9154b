/*
 * Binds the fragment's view fields to the views found in source and sends clicks on the commit
 * button and the background overlay to the fragment's onClick. reset clears the same six fields,
 * so the fragment stops holding views once its view is gone.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class DirectWareHoursingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.DirectWareHoursingFragment target, Object source) {
    View view;
    // findRequiredView looks up each id in source. The text names the field in the error raised
    // when the id is missing, so a layout without one of these views fails here.
    view = finder.findRequiredView(source, R.id.rv_warehourse_manager, "field 'rvWarehourseManager'");
    target.rvWarehourseManager = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    // Both listeners forward to the same target.onClick, which tells the two views apart by their
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
  }

  /**
   * Must match inject: any field bound there needs to be nulled here too.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.DirectWareHoursingFragment target) {
    target.rvWarehourseManager = null;
    target.btCommit = null;
    target.tvTotal = null;
    target.loadingView = null;
    target.flBg = null;
    target.flContain = null;
  }
}
