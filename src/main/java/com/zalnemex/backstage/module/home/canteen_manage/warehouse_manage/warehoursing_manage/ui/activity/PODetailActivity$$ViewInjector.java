/*
 * Binds the view fields of PODetailActivity to views found by id and routes the two header clicks
 * to its onClick. inject runs when ButterKnife.inject(this) is called in onCreate: it looks up
 * each id in source and casts the view to the field's type. reset runs from ButterKnife.reset in
 * onDestroy and clears the same fields. The two methods share no state and only read and write
 * fields of the target, so any field added to one list needs a matching entry in the other.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PODetailActivity$$ViewInjector {
  /**
   * The target is final because the anonymous click listeners below capture it. findRequiredView
   * throws when an id is absent from source, and the quoted text names the field or method in that
   * error. A layout missing any of these ids therefore fails here, rather than later with a null
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.PODetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_batch_num, "field 'tvBatchNum'");
    target.tvBatchNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remart, "field 'tvRemart'");
    target.tvRemart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart'");
    target.tvDepart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_list_person, "field 'tvMakeListPerson'");
    target.tvMakeListPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_list_time, "field 'tvMakeListTime'");
    target.tvMakeListTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_goods_info, "field 'lvGoodsInfo'");
    target.lvGoodsInfo = (ListView) view;
    view = finder.findRequiredView(source, R.id.sv_detail, "field 'svDetail'");
    target.svDetail = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_batch_num, "field 'llBatchNum'");
    target.llBatchNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_dapart, "field 'llDapart'");
    target.llDapart = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_end_total, "field 'tvEndTotal'");
    target.tvEndTotal = (TextView) view;
    // loadingView is cast to the app's AloadingView, so the element with this id in the layout
    // must be that class or a subclass, or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.tv_total_name, "field 'tvTotalName'");
    target.tvTotalName = (TextView) view;
    // The two header views are not kept in any field; they are looked up only to attach listeners.
    // Both forward the clicked view to the same target.onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in inject so the activity no longer holds its views. The click listeners
   * stay attached to the header views and are not removed here.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.PODetailActivity target) {
    target.tvType = null;
    target.tvBatchNum = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.tvContact = null;
    target.tvRemart = null;
    target.tvDepart = null;
    target.tvMakeListPerson = null;
    target.tvMakeListTime = null;
    target.lvGoodsInfo = null;
    target.svDetail = null;
    target.llType = null;
    target.llBatchNum = null;
    target.llDapart = null;
    target.tvEndTotal = null;
    target.loadingView = null;
    target.tvTotalName = null;
  }
}
