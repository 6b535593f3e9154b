/*
 * Binds the views of a SelectBuyPrivideActivity layout to that activity's fields and sends their
 * clicks to its onClick. inject looks up each id through the ButterKnife Finder, casts the view to
 * the field's type and assigns it. It also attaches a listener to the three clickable views. reset
 * sets the same fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectBuyPrivideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectBuyPrivideActivity target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description when the id is missing, so
    // the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter' and method 'onClick'");
    target.etFilter = (EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.myRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'swipeItem'");
    target.swipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (AloadingView) view;
    // The back arrow only gets a click listener and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views. The activity's
   * callbacks null-check views after this runs.
   */
  public static void reset(SelectBuyPrivideActivity target) {
    target.etFilter = null;
    target.tvFilter = null;
    target.myRecycleView = null;
    target.swipeItem = null;
    target.loadingview = null;
  }
}
