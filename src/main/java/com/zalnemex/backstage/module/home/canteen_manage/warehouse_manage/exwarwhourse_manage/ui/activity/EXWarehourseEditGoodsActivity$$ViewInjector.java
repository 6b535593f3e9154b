/*
 * Binds the edit-goods activity's view fields to the views found by id in source, and sends clicks
 * on the gray overlay and both header icons to the activity's one onClick method; reset clears the
 * bound fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class EXWarehourseEditGoodsActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks a view up by id, and the quoted text names the field or
   * method that needs it, for the error the finder raises when the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final EXWarehourseEditGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_left, "field 'listViewLeft'");
    target.listViewLeft = (ListView) view;
    view = finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
    target.listViewRight = (ListView) view;
    view = finder.findRequiredView(source, R.id.fl_containner, "field 'flContainner'");
    target.flContainner = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsInfo = (LinearLayout) view;
    // fl_gary_bg is both stored in flGaryBg and given a click listener, so a tap on the overlay
    // reaches target.onClick.
    view = finder.findRequiredView(source, R.id.fl_gary_bg, "field 'flGaryBg' and method 'onClick'");
    target.flGaryBg = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.loadingView = (AloadingView) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // The two header icons only get listeners and are stored in no field, so reset has nothing of
    // theirs to clear.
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
    view = finder.findRequiredView(source, R.id.header_right_iv, "method 'onClick'");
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
   * Only the six bound fields are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(EXWarehourseEditGoodsActivity target) {
    target.listViewLeft = null;
    target.listViewRight = null;
    target.flContainner = null;
    target.llGoodsInfo = null;
    target.flGaryBg = null;
    target.loadingView = null;
  }
}
