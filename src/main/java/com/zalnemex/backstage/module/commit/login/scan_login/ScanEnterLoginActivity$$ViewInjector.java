/*
 * Binds the scan-login confirm screen. The OK button and the cancel text go into
 * ScanEnterLoginActivity fields, and those two plus the header back icon forward clicks to its
 * onClick. Each lookup uses findRequiredView, which fails with the quoted description if the id is
 * missing from the layout.
 */
package com.zalnemex.backstage.module.commit.login.scan_login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ScanEnterLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.commit.login.scan_login.ScanEnterLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back icon gets only a click listener and no field, so reset clears just two fields.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  public static void reset(com.zalnemex.backstage.module.commit.login.scan_login.ScanEnterLoginActivity target) {
    target.bt_ok = null;
    target.tv_cancel = null;
  }
}
