/*
 * Connects a CanteenListActivity to its layout: the remark button is stored in mRemarkBtn, and
 * both it and the header's left image get a listener that passes the clicked view to
 * target.onClick(View), which tells them apart by id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.CanteenListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
    target.mRemarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
   * Only mRemarkBtn is cleared, since the header image is looked up for its listener and never
   * kept in a field.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.CanteenListActivity target) {
    target.mRemarkBtn = null;
  }
}
