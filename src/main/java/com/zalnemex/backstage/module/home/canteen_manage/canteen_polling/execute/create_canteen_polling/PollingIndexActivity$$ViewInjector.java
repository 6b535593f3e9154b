/*
 * Stores PollingIndexActivity's recyclerview field from the view with id recycleview, and sends
 * back-icon clicks to the activity's onClick. reset clears only that field, because the back icon
 * is never stored. The field name and the id are spelled differently, so the lookup must keep
 * R.id.recycleview.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingIndexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.PollingIndexActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerview'");
    target.recyclerview = (android.support.v7.widget.RecyclerView) view;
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

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.PollingIndexActivity target) {
    target.recyclerview = null;
  }
}
