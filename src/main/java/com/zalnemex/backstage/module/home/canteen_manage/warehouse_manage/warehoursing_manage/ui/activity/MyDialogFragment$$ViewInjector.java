/*
 * Connects MyDialogFragment's view fields and its onClick handler to the views of an inflated
 * layout. inject looks up each id in source through the finder, casts the view to the field's
 * declared type and assigns it. Five of the views also get a listener that forwards the click to
 * target.onClick. reset sets all eleven fields back to null, so it belongs after inject, once the
 * views go away.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MyDialogFragment$$ViewInjector {
  /**
   * The single view variable is reused for every lookup. Each cast must match the widget type in
   * the layout, or a ClassCastException is thrown. The quoted text names the field and method, so
   * a failed findRequiredView lookup can say which binding needs the id.
   */
  public static void inject(ButterKnife.Finder finder, final MyDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onClick'");
    target.tvCreateTime = (TextView) view;
    // There is one anonymous listener per clickable view. Each passes the clicked view on, and
    // MyDialogFragment.onClick tells them apart by its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_warehoursing_count, "field 'etWarehoursingCount'");
    target.etWarehoursingCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_warehoursing_price, "field 'etWarehoursingPrice'");
    target.etWarehoursingPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
    // bt_cancle is bound as an ImageView, not a Button, so the layout must declare an image view
    // under that id.
    target.btCancle = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tvBarCode'");
    target.tvBarCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = (TextView) view;
  }

  public static void reset(MyDialogFragment target) {
    target.tvPrivider = null;
    target.tvCreateTime = null;
    target.tvReduce = null;
    target.etWarehoursingCount = null;
    target.tvAdd = null;
    target.etWarehoursingPrice = null;
    target.tvTotal = null;
    target.btCancle = null;
    target.btConfirm = null;
    target.tvBarCode = null;
    target.textView4 = null;
  }
}
