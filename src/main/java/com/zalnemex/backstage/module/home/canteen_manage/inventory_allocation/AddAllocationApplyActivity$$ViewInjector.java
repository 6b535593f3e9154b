/*
 * Binds the views of AddAllocationApplyActivity's layout to its fields and sends clicks from six
 * views to the activity's single onClick, where the view id decides the action. inject must run
 * before the activity reads any of these fields. findRequiredView throws when an id is absent from
 * the layout, and the description string names the field or method in that error. reset sets the
 * twelve bound fields back to null so the activity stops holding the views; it leaves the click
 * listeners in place.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class AddAllocationApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAllocationApplyActivity target, Object source) {
    View view;
    // This view is both stored in a field and given a listener, so it is kept in the local before
    // the cast.
    view = finder.findRequiredView(source, R.id.ll_call_in_warehouse, "field 'mLlCallInWarehouse' and method 'onClick'");
    target.mLlCallInWarehouse = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views that need no listener are cast and assigned in one step, skipping the local.
    target.mLlCallOutWarehouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_call_out_warehouse, "field 'mLlCallOutWarehouse'");
    view = finder.findRequiredView(source, R.id.tv_call_in_warehouse, "field 'mTvCallInWarehouse'");
    target.mTvCallInWarehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_call_out_warehouse, "field 'mTvCallOutWarehouse'");
    target.mTvCallOutWarehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onClick'");
    target.mBtCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods' and method 'onClick'");
    // The id is cast to TextView to match the field's declared type, so the layout must hold a
    // TextView or a subclass there, or the cast throws.
    target.mLlAddGoods = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg' and method 'onClick'");
    target.flBg = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.flContain = (FrameLayout) finder.findRequiredView(source, R.id.fl_contain, "field 'flContain'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIv_arr'");
    target.mIv_arr = (ImageView) view;
    // header_left_iv and ll_remarks get only a listener and no field, which is why reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_remarks, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled here; the listeners set in inject still point at the target through
   * their captured reference.
   */
  public static void reset(AddAllocationApplyActivity target) {
    target.mLlCallInWarehouse = null;
    target.mLlCallOutWarehouse = null;
    target.mTvCallInWarehouse = null;
    target.mTvCallOutWarehouse = null;
    target.mTvRemark = null;
    target.mBtCommit = null;
    target.mTvTotal = null;
    target.mLlAddGoods = null;
    target.flBg = null;
    target.flContain = null;
    target.mTvCount = null;
    target.mIv_arr = null;
  }
}
