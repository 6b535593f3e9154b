/*
 * Binds the twelve views of ExWarehourseAdapter.WarehourseViewHolder. inject resolves each id
 * against the source through the ButterKnife finder, requires it to exist, and casts it to the
 * field type: eight TextViews, three LinearLayouts and one CardView. reset sets the same twelve
 * fields back to null, so the holder no longer refers to those views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ExWarehourseAdapter$WarehourseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExWarehourseAdapter.WarehourseViewHolder target, Object source) {
    View view;
    // Every lookup reads the same source. If any of these ids is missing from the row layout,
    // findRequiredView fails and names the field from its quoted description.
    view = finder.findRequiredView(source, R.id.tv_batch_num, "field 'tvBatchNum'");
    target.tvBatchNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_batch_time, "field 'tvBatchTime'");
    target.tvBatchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_warehourse_type, "field 'llWarehourseType'");
    target.llWarehourseType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'tvWareHourseName'");
    target.tvWareHourseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_buy_num, "field 'llBuyNum'");
    target.llBuyNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_material_group, "field 'tvMaterialGroup'");
    target.tvMaterialGroup = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exwarehourse_total, "field 'tvExwarehourseTotal'");
    target.tvExwarehourseTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exwarehourse_time, "field 'tvExwarehourseTime'");
    target.tvExwarehourseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_list_time, "field 'tvMakeListTime'");
    target.tvMakeListTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_make_list_time, "field 'llMakeListTime'");
    target.llMakeListTime = (LinearLayout) view;
    // cv_root is the view ExWarehourseAdapter attaches its click listener to, so the layout must
    // declare it as a support CardView for this cast to succeed.
    view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
    target.cvRoot = (CardView) view;
  }

  /**
   * Clears exactly the fields that inject filled; a view field added to the holder needs a line in
   * both methods.
   */
  public static void reset(ExWarehourseAdapter.WarehourseViewHolder target) {
    target.tvBatchNum = null;
    target.tvBatchTime = null;
    target.tvType = null;
    target.llWarehourseType = null;
    target.tvWareHourseName = null;
    target.llBuyNum = null;
    target.tvMaterialGroup = null;
    target.tvExwarehourseTotal = null;
    target.tvExwarehourseTime = null;
    target.tvMakeListTime = null;
    target.llMakeListTime = null;
    target.cvRoot = null;
  }
}
