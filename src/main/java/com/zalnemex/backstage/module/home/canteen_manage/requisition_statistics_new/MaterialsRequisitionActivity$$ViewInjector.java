/*
 * Binds the requisition activity's layout views to its fields and click handling, using a
 * ButterKnife finder. Each lookup goes through findRequiredView, which throws if the id is missing
 * from the layout; the description string names the field or method in that error. Five views are
 * assigned to fields. Four of them, all except header_root and the container, get listeners that
 * forward to the activity's single onClick, and two header views get a listener without a field.
 * reset clears the five fields but leaves the listeners in place.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsRequisitionActivity$$ViewInjector {
  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MaterialsRequisitionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_root, "field 'header_root'");
    target.header_root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bt_create_requisition, "field 'bt_create_requisition' and method 'onClick'");
    target.bt_create_requisition = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_materials_statistics_contain, "field 'flContain'");
    target.flContain = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
    target.fl_bg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area' and method 'onClick'");
    target.ll_select_area = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back icon and right header text get only a click listener; the activity keeps no field
    // for them.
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
   * Nulls the view fields so that the activity no longer holds the views; the listeners set in
   * inject are not removed here.
   */
  public static void reset(MaterialsRequisitionActivity target) {
    target.header_root = null;
    target.bt_create_requisition = null;
    target.flContain = null;
    target.fl_bg = null;
    target.ll_select_area = null;
  }
}
