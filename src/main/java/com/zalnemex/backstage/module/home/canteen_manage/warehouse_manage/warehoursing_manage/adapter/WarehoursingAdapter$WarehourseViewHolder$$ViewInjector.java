/*
 * Binds the eight views of a WarehoursingAdapter.WarehourseViewHolder by resource id, and clears
 * them again. inject looks up each id in source through the Finder, casts the view and stores it
 * in the matching holder field. reset sets those same fields to null so the holder drops its view
 * references. The holder's fields are null until inject has run.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WarehoursingAdapter$WarehourseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WarehoursingAdapter.WarehourseViewHolder target, Object source) {
    View view;
    // The quoted string names the target field in the error raised when source has no view with
    // this id. Each cast assumes the layout declares the id with that view type; any other type
    // throws ClassCastException.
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
    // cvRoot is the one CardView here, and it is the view the adapter puts its click listener on.
    view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
    target.cvRoot = (CardView) view;
  }

  public static void reset(WarehoursingAdapter.WarehourseViewHolder target) {
    target.tvBatchNum = null;
    target.tvBatchTime = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.cvRoot = null;
  }
}
