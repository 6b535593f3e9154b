/*
 * Binds the activity's recycler view and loading view to its fields from the given source, and
 * routes clicks on the header's left icon to the activity's onClick. reset clears the two view
 * fields so the activity no longer holds them.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectWareHoueseActivity$$ViewInjector {
  /**
   * The same local view is cast into each field in turn. Every lookup is required, so a layout
   * lacking any of the three ids makes injection fail instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectWareHoueseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
    target.myRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listener stays on the header icon.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectWareHoueseActivity target) {
    target.myRecycleView = null;
    target.loadingView = null;
  }
}
