/*
 * Wires the 23 views of the header row into a PartViewHolder by id, and reset clears them again.
 * The holder's constructor calls ButterKnife.inject, which leads into inject before the
 * constructor attaches its click listeners. Every field those listener calls use is therefore
 * already set. These are the tab labels, the underline views, and the provider, buyer,
 * purchase-number, material and warehouse rows. onBindViewHolder later recolors, hides or relabels
 * them according to the current tab.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EXWareHourseManagerAdapter$PartViewHolder$$ViewInjector {
  /**
   * Each lookup is required. An id absent from item_exwarehourse_part stops with the quoted field
   * name in the message, and a view of another widget class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final EXWareHourseManagerAdapter.PartViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_buy, "field 'tvTypeBuy'");
    target.tvTypeBuy = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_direct, "field 'tvTypeDirect'");
    target.tvTypeDirect = (TextView) view;
    // The three underline views stay plain View fields with no cast, since binding only sets their
    // background color.
    view = finder.findRequiredView(source, R.id.line_buy, "field 'lineBuy'");
    target.lineBuy = view;
    view = finder.findRequiredView(source, R.id.line_direct, "field 'lineDirect'");
    target.lineDirect = view;
    view = finder.findRequiredView(source, R.id.line_allocation, "field 'lineAllocation'");
    target.lineAllocation = view;
    view = finder.findRequiredView(source, R.id.ll_material, "field 'llMaterial'");
    target.llMaterial = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_buy_num, "field 'llBuyNum'");
    target.llBuyNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_warehourse_arr, "field 'ivWarehourseArr'");
    target.ivWarehourseArr = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_warehourse_name, "field 'llWarehourseName'");
    target.llWarehourseName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
    target.tvPrivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
    target.llPrivider = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
    target.tvBuyer = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_buyer_arr, "field 'ivBuyerArr'");
    target.ivBuyerArr = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_buyer, "field 'llBuyer'");
    target.llBuyer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_count_type, "field 'tvGoodsCountType'");
    target.tvGoodsCountType = (TextView) view;
    // The allocation tab's id, tv_allocation_exwarehourse, differs from its field name
    // tvTypeAllocation. PartViewHolder.onClick switches on this id to call clickAllocation.
    view = finder.findRequiredView(source, R.id.tv_allocation_exwarehourse, "field 'tvTypeAllocation'");
    target.tvTypeAllocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_exwarehourse_part_top, "field 'llExwarehoursePartTop'");
    target.llExwarehoursePartTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_material_title, "field 'tvMaterialTitle'");
    target.tvMaterialTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buy_num_title, "field 'tvBuyNumTitle'");
    target.tvBuyNumTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehourse_name_title, "field 'tvWarehourseNameTitle'");
    target.tvWarehourseNameTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'tvWarehourseName'");
    target.tvWarehourseName = (TextView) view;
  }

  /**
   * Mirrors inject field for field, so a field added to one method has to be added to the other.
   */
  public static void reset(EXWareHourseManagerAdapter.PartViewHolder target) {
    target.tvTypeBuy = null;
    target.tvTypeDirect = null;
    target.lineBuy = null;
    target.lineDirect = null;
    target.lineAllocation = null;
    target.llMaterial = null;
    target.llBuyNum = null;
    target.ivWarehourseArr = null;
    target.llWarehourseName = null;
    target.tvPrivider = null;
    target.llPrivider = null;
    target.tvBuyer = null;
    target.ivBuyerArr = null;
    target.llBuyer = null;
    target.tvGoodsCountType = null;
    target.tvTypeAllocation = null;
    target.llExwarehoursePartTop = null;
    target.tvMaterialTitle = null;
    target.tvMaterial = null;
    target.tvBuyNumTitle = null;
    target.tvBuyNum = null;
    target.tvWarehourseNameTitle = null;
    target.tvWarehourseName = null;
  }
}
