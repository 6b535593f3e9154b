/*
 * Binds the warehouse-entry detail screen's views to the fields of a WareHoursingDetailActivity.
 * inject looks up each required view by resource id in the source, casts it to the field's widget
 * type and stores it on the target. It also attaches click listeners to the header back icon and
 * header right text, and both pass the clicked view to target.onClick. reset nulls the same
 * sixteen fields, so the activity holds no view references after teardown. inject can only succeed
 * once the layout with all these ids is in place, because every lookup is required.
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

public class WareHoursingDetailActivity$$ViewInjector {
  /**
   * The quoted text names the field or method being bound and appears in the error
   * findRequiredView raises when an id is absent from the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WareHoursingDetailActivity target, Object source) {
    // One local is reused for every lookup; each assignment replaces the previous view before it
    // is cast and stored.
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
    // The field name differs from its id here, so the description quotes the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.tv_end_total, "field 'tvEndTotal'");
    target.tvEndTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_dapart, "field 'llDapart'");
    target.llDapart = (LinearLayout) view;
    // The back icon is bound only as a click source and has no field, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The header right text forwards to the same handler, which dispatches on the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only fields are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WareHoursingDetailActivity target) {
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
    target.mLoadingView = null;
    target.tvEndTotal = null;
    target.llDapart = null;
  }
}
