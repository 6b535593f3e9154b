/*
 * Binds SelectTeamActivity's views: inject finds the list view and the back button in source
 * through the ButterKnife finder. It stores the list in the activity's field and routes
 * back-button clicks to the activity's onClick, and reset clears that field again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SelectTeamActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectTeamActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the binding in
    // that error.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SelectTeamActivity target) {
    target.mMyRecycleView = null;
  }
}
