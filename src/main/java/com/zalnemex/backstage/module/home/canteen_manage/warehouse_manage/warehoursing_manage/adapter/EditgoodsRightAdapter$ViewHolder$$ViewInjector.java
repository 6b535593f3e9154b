/*
 * Binds the six views of a goods row holder: name, price, add icon, specification, count badge and
 * row layout. inject looks up each id through the finder, which requires the view to be present,
 * and casts it to the type of the matching holder field. reset sets every field back to null so
 * the holder stops referencing the row views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EditgoodsRightAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.EditgoodsRightAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup passes a text naming the target field, used to report a missing id.
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_specialfication, "field 'tvGoodsSpecialfication'");
    target.tvGoodsSpecialfication = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'");
    target.rlGoods = (RelativeLayout) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.EditgoodsRightAdapter.ViewHolder target) {
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivAdd = null;
    target.tvGoodsSpecialfication = null;
    target.goodsNum = null;
    target.rlGoods = null;
  }
}
