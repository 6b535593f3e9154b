/*
 * Binds the clear button and the tag flow layout to the fragment's fields and routes clicks on
 * both to the fragment's onClick; reset nulls the two fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchBuyerHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchBuyerHistoryFragment target, Object source) {
    View view;
    // Each view is cast into its field and then given a listener before the local is reused for
    // the next id; both lookups are required.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_history_tag, "field 'flHistoryTag' and method 'onClick'");
    target.flHistoryTag = (TagFlowLayout) view;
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
   * Only the fields are cleared; the listeners stay on the views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchBuyerHistoryFragment target) {
    target.tvClear = null;
    target.flHistoryTag = null;
  }
}
