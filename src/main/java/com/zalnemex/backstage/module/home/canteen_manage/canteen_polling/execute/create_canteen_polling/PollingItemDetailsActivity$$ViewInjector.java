/*
 * Binds the details screen's labels, its two tappable rows and its loading view to
 * PollingItemDetailsActivity fields. Clicks from those rows and from the header back icon go to
 * the activity's onClick. inject finds each view by id in source, casts it to the declared type
 * and stores it; reset nulls all nine stored fields. The casts require the layout's widgets to
 * match, including an AloadingView under id loadingview.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingItemDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.PollingItemDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_dec, "field 'tv_item_dec'");
    target.tv_item_dec = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_polling_type, "field 'tv_polling_type'");
    target.tv_polling_type = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_polling_object_number, "field 'tv_polling_object_number'");
    target.tv_polling_object_number = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grade_mode, "field 'tv_grade_mode'");
    target.tv_grade_mode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_polling_index_number, "field 'tv_polling_index_number'");
    target.tv_polling_index_number = (android.widget.TextView) view;
    // The index-count and object-count rows are the only stored views with listeners; in the
    // activity, their clicks open the indicator list and the object list.
    view = finder.findRequiredView(source, R.id.ll_polling_index_number, "field 'll_polling_index_number' and method 'onClick'");
    target.ll_polling_index_number = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_polling_object_number, "field 'll_polling_object_number' and method 'onClick'");
    target.ll_polling_object_number = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Stored as mLoadingView although the id is loadingview; the activity switches it between the
    // loading, content and error states.
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
    // The back icon only gets a listener and is not kept in any field.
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
   * Clears every stored reference; the listeners attached in inject stay on the views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.PollingItemDetailsActivity target) {
    target.tv_item_name = null;
    target.tv_item_dec = null;
    target.tv_polling_type = null;
    target.tv_polling_object_number = null;
    target.tv_grade_mode = null;
    target.tv_polling_index_number = null;
    target.ll_polling_index_number = null;
    target.ll_polling_object_number = null;
    target.mLoadingView = null;
  }
}
