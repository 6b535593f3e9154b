/*
 * Binds the views of the outbound-record detail screen into the activity's fields, and sends taps
 * on its two header controls to the activity's onClick. inject looks up each view by resource id
 * in source through the finder and casts it to the field's declared type, so a layout view of
 * another class fails at the cast. reset clears the same fields again. inject has to run after the
 * layout is set, and reset when the screen is torn down, which the activity does in onCreate and
 * onDestroy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.MyListView;
import com.zalnemex.backstage.view_tools.AloadingView;

public class EXWareHourseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EXWareHourseDetailActivity target, Object source) {
    View view;
    // The third argument describes the field in the error the finder raises when the layout has no
    // view with that id, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_batch_num, "field 'tvBatchNum'");
    target.tvBatchNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'tvWarehourseName'");
    target.tvWarehourseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_group, "field 'tvTeamGroup'");
    target.tvTeamGroup = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_person, "field 'tvTeamPerson'");
    target.tvTeamPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_material_group, "field 'tvMaterialGroup'");
    target.tvMaterialGroup = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exwarehourse_time, "field 'tvExwarehourseTime'");
    target.tvExwarehourseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remart, "field 'tvRemart'");
    target.tvRemart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exwarehourse_person, "field 'tvExwarehoursePerson'");
    target.tvExwarehoursePerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_list_time, "field 'tvMakeListTime'");
    target.tvMakeListTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_goods_info, "field 'lvGoodsInfo'");
    target.lvGoodsInfo = (MyListView) view;
    view = finder.findRequiredView(source, R.id.tv_end_total, "field 'tvEndTotal'");
    target.tvEndTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.sv_detail, "field 'svDetail'");
    target.svDetail = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (AloadingView) view;
    // The two header views are not stored in fields, only given listeners, so reset has nothing to
    // clear for them; both forward to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    // header_right_tv gets the same forwarding listener as the back button, even though the
    // activity's switch has no case for it.
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, in the same order. The activity's UI callbacks check
   * loadingView for null to notice that this has already run. The click listeners stay on the
   * views.
   */
  public static void reset(EXWareHourseDetailActivity target) {
    target.tvType = null;
    target.tvBatchNum = null;
    target.tvWarehourseName = null;
    target.tvTeamGroup = null;
    target.tvTeamPerson = null;
    target.tvName = null;
    target.tvMaterialGroup = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.textView3 = null;
    target.tvExwarehourseTime = null;
    target.tvRemart = null;
    target.tvExwarehoursePerson = null;
    target.tvMakeListTime = null;
    target.lvGoodsInfo = null;
    target.tvEndTotal = null;
    target.svDetail = null;
    target.loadingView = null;
  }
}
