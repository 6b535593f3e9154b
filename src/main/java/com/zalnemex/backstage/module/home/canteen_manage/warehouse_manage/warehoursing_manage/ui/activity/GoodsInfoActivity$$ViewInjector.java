/*
 * Binds the views of GoodsInfoActivity's layout by id into the activity's fields and routes every
 * clickable view to the one shared target.onClick handler. inject must run after the layout is
 * set, because it looks up each view through the finder. reset clears the same fields again. The
 * fields set here and the ids wired for clicks match the @InjectView and @OnClick annotations on
 * the activity.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class GoodsInfoActivity$$ViewInjector {
  /**
   * Each lookup is a required one and passes a description naming the field and/or method it
   * serves, so a missing id in the layout is reported under that name. Each found view is then
   * cast to its field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_addr, "field 'tvGoodsAddr'");
    target.tvGoodsAddr = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_uom, "field 'tvUom'");
    target.tvUom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
    target.tvGoodsPriceCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onClick'");
    target.tvCreateTime = (TextView) view;
    // Every listener in this method forwards to the same target.onClick, which tells the views
    // apart by view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_warehoursing_count, "field 'etWarehoursingCount'");
    target.etWarehoursingCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_warehoursing_price, "field 'etWarehoursingPrice'");
    target.etWarehoursingPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
    target.btDelete = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = (LinearLayout) view;
    // The back icon gets only a click listener and no field, so reset has nothing to clear for it.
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
   * Nulls only the fields assigned in inject; the click listeners set there stay attached to their
   * views.
   */
  public static void reset(GoodsInfoActivity target) {
    target.tvGoodsName = null;
    target.tvGoodsAddr = null;
    target.tvUom = null;
    target.tvSpecification = null;
    target.tvGoodsPriceCount = null;
    target.tvCreateTime = null;
    target.tvReduce = null;
    target.etWarehoursingCount = null;
    target.tvAdd = null;
    target.etWarehoursingPrice = null;
    target.tvTotal = null;
    target.btDelete = null;
    target.btConfirm = null;
    target.llBar = null;
  }
}
