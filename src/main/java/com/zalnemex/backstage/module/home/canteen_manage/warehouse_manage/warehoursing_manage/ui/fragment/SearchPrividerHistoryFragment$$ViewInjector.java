/*
 * Binds the history fragment's clear button and tag layout to its fields and sends clicks on both
 * to the fragment's onClick. inject needs the inflated layout as source, and reset undoes the
 * binding.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchPrividerHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchPrividerHistoryFragment target, Object source) {
    View view;
    // The description names the field and method that need this view, for the error raised when
    // the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = (TextView) view;
    // The listener captures the final target, so every click calls back into this same fragment
    // instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_history_tag, "field 'flHistoryTag' and method 'onClick'");
    target.flHistoryTag = (TagFlowLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling both fields means no view reference outlives the destroyed view hierarchy.
   */
  public static void reset(SearchPrividerHistoryFragment target) {
    target.tvClear = null;
    target.flHistoryTag = null;
  }
}
