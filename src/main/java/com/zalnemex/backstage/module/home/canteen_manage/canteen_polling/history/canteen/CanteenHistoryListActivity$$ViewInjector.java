/*
 * Binds the history list screen: inject stores the remark button on the activity and routes clicks
 * on both the remark button and the header's left icon to the activity's onClick, while reset
 * clears only the stored button.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.CanteenHistoryListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
    target.mRemarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The left header icon is looked up only to attach the listener, so no field is set and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.CanteenHistoryListActivity target) {
    target.mRemarkBtn = null;
  }
}
