/*
 * Binds SearchHistoryFragment's views from a root view or activity and can undo that. inject fills
 * the two view fields and routes clear-button clicks to the fragment's onClick. reset nulls both
 * fields.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;

public class SearchHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchHistoryFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so both views must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sfl_history, "field 'mSflHistory'");
    target.mSflHistory = (SimpleFlowLayout) view;
  }

  public static void reset(SearchHistoryFragment target) {
    target.mTvClear = null;
    target.mSflHistory = null;
  }
}
