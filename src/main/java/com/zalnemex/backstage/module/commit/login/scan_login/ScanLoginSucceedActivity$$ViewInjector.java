/*
 * Binds only the header back icon of ScanLoginSucceedActivity and forwards its clicks to onClick.
 * findRequiredView fails if the layout lacks that id, and reset has nothing to clear because no
 * field is set.
 */
package com.zalnemex.backstage.module.commit.login.scan_login;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ScanLoginSucceedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.commit.login.scan_login.ScanLoginSucceedActivity target, Object source) {
    View view;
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
  public static void reset(com.zalnemex.backstage.module.commit.login.scan_login.ScanLoginSucceedActivity target) {
  }
}
