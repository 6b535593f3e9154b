/*
 * Looks up the footer row's add-goods, remark and sign views by id and stores them in a
 * RemarkAndSignViewHolder. reset sets them back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EXWareHourseManagerAdapter$RemarkAndSignViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EXWareHourseManagerAdapter.RemarkAndSignViewHolder target, Object source) {
    View view;
    // The view under ll_add_goods must be a TextView or a subclass, because the cast follows the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods'");
    target.llAddGoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks'");
    target.llRemarks = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
    target.llSign = (LinearLayout) view;
  }

  public static void reset(EXWareHourseManagerAdapter.RemarkAndSignViewHolder target) {
    target.llAddGoods = null;
    target.tvRemark = null;
    target.llRemarks = null;
    target.tvSign = null;
    target.llSign = null;
  }
}
