/*
 * Binds RepairSignInActivity's back icon and its WebView, and sends back-icon clicks to the
 * activity's no-argument onClick, which does not receive the view. reset nulls both fields so the
 * activity drops its references when it is destroyed.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairSignInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.RepairSignInActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // The WebView is looked up under js_bridge_web_view and stored in bridge_web_view without a
    // listener.
    target.bridge_web_view = (WebView) finder.findRequiredView(source, R.id.js_bridge_web_view, "field 'bridge_web_view'");
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.common.RepairSignInActivity target) {
    target.mHeaderLeftIv = null;
    target.bridge_web_view = null;
  }
}
