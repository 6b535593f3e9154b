/*
 * Binds the notice detail screen's four views onto the activity's fields by id and wires the back
 * header icon's click to the activity's onClick. reset clears those fields again. inject has to
 * run after the layout is set, because every lookup is a required one and names the field it
 * fills.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.library.view.ProgressWebView;
import com.zalnemex.backstage.view_tools.AloadingView;

public class NoticeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (ProgressWebView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // The listener ignores the clicked view and calls the no-argument onClick, which finishes the
    // activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = (TextView) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * Nulls every bound field so that no view references stay after teardown.
   * NoticeDetailActivity.onDestroy reaches this through ButterKnife.reset.
   */
  public static void reset(NoticeDetailActivity target) {
    target.mWebView = null;
    target.mHeaderLeftIv = null;
    target.mText = null;
    target.mLoadingView = null;
  }
}
