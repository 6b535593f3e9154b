/*
 * Binds PurchasingManagerDetailsActivity's views. inject looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target, then routes clicks on the back
 * header icon to target.onClick. reset nulls those fields again but leaves the click listener in
 * place. Every lookup is the required variant, so each id must exist in source.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

/**
 * Class com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerDetailsActivity$$ViewInjector
 * 注入器
 */
public class PurchasingManagerDetailsActivity$$ViewInjector {
  /**
   * 注入方法, 完成所有View的注入和点击事件的绑定
   *
   */
  public static void inject(ButterKnife.Finder finder, final PurchasingManagerDetailsActivity target, Object source) {
    View view;
    // The third argument names the field or method being bound, for the error message raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    // The cast must match the declared field type; a view of another class in the layout fails
    // here with ClassCastException.
    target.mLoadingView = (AloadingView) (view);
    view = finder.findRequiredView(source, R.id.tv_purchasing_number, "field 'mTvPurchasingNumber'");
    target.mTvPurchasingNumber = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'mTvWarehouseName'");
    target.mTvWarehouseName = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_privider_name, "field 'mTvPrividerName'");
    target.mTvPrividerName = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvDocumentMakerName'");
    target.mTvDocumentMakerName = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTvTotalAmount'");
    target.mTvTotalAmount = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_purchasing_total, "field 'mTvPurchasingTotal'");
    target.mTvPurchasingTotal = (TextView) (view);
    // This lookup only attaches a listener and sets no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view is passed through so that onClick can switch on its id.
          target.onClick(p0);
        }
      });
  }

  public static void reset(PurchasingManagerDetailsActivity target) {
    target.mLoadingView = null;
    target.mTvPurchasingNumber = null;
    target.mTvWarehouseName = null;
    target.mTvPrividerName = null;
    target.mTvDocumentMakerName = null;
    target.mTvCreateTime = null;
    target.mTvTotalAmount = null;
    target.mTvStatus = null;
    target.mTvPurchasingTotal = null;
  }
}
