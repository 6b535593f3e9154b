/*
 * Binds the result fragment's recycler view and loading view from the given source. No listeners
 * are set, and reset nulls both fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SearchbuyerResultFragment$$ViewInjector {
  /**
   * Both lookups are required, so a layout without either id fails injection here.
   */
  public static void inject(ButterKnife.Finder finder, com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchbuyerResultFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
    target.myRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = (AloadingView) view;
  }

  /**
   * After reset, fragment code that tests loadingview for null can tell that the view is gone.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchbuyerResultFragment target) {
    target.myRecycleView = null;
    target.loadingview = null;
  }
}
