/*
 * Binds the four text views of each trace row to the item holder's fields by view id, and clears
 * them on reset. The item holder calls inject from its constructor, so every field is set before
 * it hides the detail view.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class StreetMateStatusAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Lookups run in order and each is required: a row layout lacking any id fails at that field,
   * before the later ones are bound.
   */
  public static void inject(ButterKnife.Finder finder, final StreetMateStatusAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_trace_btn_2, "field 'detail'");
    target.detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_trace_title_2, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_2, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_trace_time_2, "field 'time'");
    target.time = (TextView) view;
  }

  /**
   * Nulls all four fields, mirroring inject.
   */
  public static void reset(StreetMateStatusAdapter.ItemViewHolder target) {
    target.detail = null;
    target.title = null;
    target.phone = null;
    target.time = null;
  }
}
