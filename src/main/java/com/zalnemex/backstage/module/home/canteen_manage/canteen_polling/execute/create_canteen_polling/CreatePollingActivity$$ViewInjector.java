/*
 * Binds the create-task screen's views to CreatePollingActivity fields and sends their clicks to
 * its single onClick. inject finds each view by id in source through the finder, casts it to the
 * field's widget type and stores it on the target. Five of the stored views, plus the header back
 * icon, get a listener that forwards the clicked view, so onClick can tell them apart by id. reset
 * clears the seven stored fields but leaves the listeners in place. inject must run before any
 * field is read, and each cast requires the layout's widget to match the declared field type.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CreatePollingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.CreatePollingActivity target, Object source) {
    View view;
    // The description string names the field and the method that depend on this id; ButterKnife
    // uses it in the error it raises when source has no view with that id.
    view = finder.findRequiredView(source, R.id.ll_select_item, "field 'll_select_item' and method 'onClick'");
    target.ll_select_item = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_start_date, "field 'll_select_start_date' and method 'onClick'");
    target.ll_select_start_date = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_end_date, "field 'll_select_end_date' and method 'onClick'");
    target.ll_select_end_date = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name' and method 'onClick'");
    target.tv_item_name = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two time labels are stored but get no listener; date taps are handled by the
    // ll_select_start_date and ll_select_end_date listeners instead.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (android.widget.TextView) view;
    // The back icon is only given a click listener and is never stored, so reset has nothing to
    // clear for it.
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
   * Nulls the stored view references so the activity stops holding them; the click listeners set
   * in inject are not removed.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.CreatePollingActivity target) {
    target.ll_select_item = null;
    target.ll_select_start_date = null;
    target.ll_select_end_date = null;
    target.bt_ok = null;
    target.tv_item_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
  }
}
