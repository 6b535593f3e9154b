/*
 * Wires a PoListViewHolder to its row layout: inject looks up each view by resource id in the
 * given source and stores it, cast to its widget type, in the matching holder field. reset clears
 * those same fields again. The holder constructor calls ButterKnife.inject, which lands here, so
 * all fourteen fields are filled before any bind runs.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class POListAdapter$PoListViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field when the
   * id is absent from source. A layout lacking any one of these ids therefore breaks when the
   * holder is created rather than at bind time, and a view of the wrong widget type fails at its
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final POListAdapter.PoListViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_batch_num, "field 'tvBatchNum'");
    target.tvBatchNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_batch_time, "field 'tvBatchTime'");
    target.tvBatchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
    target.cvRoot = (CardView) view;
    view = finder.findRequiredView(source, R.id.ll_warehourse_type, "field 'llWarehourseType'");
    target.llWarehourseType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_buy_num, "field 'llBuyNum'");
    target.llBuyNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_make_list_time, "field 'llMakeListTime'");
    target.llMakeListTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_make_list_time, "field 'tvMakeListTime'");
    target.tvMakeListTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_total_name, "field 'tvTotalName'");
    target.tvTotalName = (TextView) view;
  }

  /**
   * Sets every field filled by inject back to null, so the holder no longer keeps references to
   * the row views.
   */
  public static void reset(POListAdapter.PoListViewHolder target) {
    target.tvBatchNum = null;
    target.tvBatchTime = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.cvRoot = null;
    target.llWarehourseType = null;
    target.llBuyNum = null;
    target.llMakeListTime = null;
    target.tvMakeListTime = null;
    target.ivIcon = null;
    target.tvTotalName = null;
  }
}
