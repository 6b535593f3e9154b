/*
 * Binds the two text views of the list's header row to the header holder's fields by view id, and
 * clears them again on reset.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class StreetMateStatusAdapter$HeadViewHolder$$ViewInjector {
  /**
   * Each id is looked up inside source and is required, so a layout missing either id makes the
   * finder fail with a message quoting that field.
   */
  public static void inject(ButterKnife.Finder finder, final StreetMateStatusAdapter.HeadViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_trace_title_1, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_trace_time_1, "field 'time'");
    target.time = (TextView) view;
  }

  /**
   * Drops both view references, so the holder no longer points at the inflated views.
   */
  public static void reset(StreetMateStatusAdapter.HeadViewHolder target) {
    target.title = null;
    target.time = null;
  }
}
