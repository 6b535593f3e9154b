/*
 * Binds the fields and back-button click of PollingObjectActivity through ButterKnife's Finder.
 * inject looks up the count text and the list by id, stores them on the target, and sends clicks
 * on the header back button to target.onClick. reset clears the two view fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingObjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingObjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_polling_object_number, "field 'tv_polling_object_number'");
    target.tv_polling_object_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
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

  /**
   * Only the fields are cleared here. The click listener stays attached to the back-button view.
   */
  public static void reset(PollingObjectActivity target) {
    target.tv_polling_object_number = null;
    target.recyclerview = null;
  }
}
