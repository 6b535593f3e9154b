/*
 * Binds the activity's recycler view and loading view by id from the given source, and sends
 * clicks on the header back icon to the activity's onClick; reset clears both fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectBuyerRequestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectBuyerRequestionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
    target.myRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
    // The back icon is looked up only to attach its listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SelectBuyerRequestionActivity target) {
    target.myRecycleView = null;
    target.loadingView = null;
  }
}
