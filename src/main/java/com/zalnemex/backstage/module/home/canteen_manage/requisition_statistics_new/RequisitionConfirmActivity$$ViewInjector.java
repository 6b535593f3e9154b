/*
 * Binds the requisition confirmation screen's list, total label, hint bar and keyboard views to
 * the activity's fields. Clicks on the confirm text, the hint's close icon and the back icon all
 * go to the activity's single onClick, which tells them apart by view id. reset sets every bound
 * field to null but leaves the listeners in place.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RequisitionConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.RequisitionConfirmActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_right, "field 'rightListView'");
    target.rightListView = (ListView) view;
    // tv_ok is both stored in a field and given a listener, so the same view reference is reused
    // for the setOnClickListener call that follows.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint'");
    target.ll_hint = (LinearLayout) view;
    // The activity also looks keyboard_view up again with findViewById to build its
    // SoftKeyboardUtil.
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");
    target.keyboard_view = (KeyboardView) view;
    view = finder.findRequiredView(source, R.id.rl_keyboard_view, "field 'rl_keyboard_view'");
    target.rl_keyboard_view = (RelativeLayout) view;
    // header_left_iv is bound for its listener only, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.RequisitionConfirmActivity target) {
    target.rightListView = null;
    target.tv_ok = null;
    target.tv_total_amount = null;
    target.iv_close = null;
    target.ll_hint = null;
    target.keyboard_view = null;
    target.rl_keyboard_view = null;
  }
}
