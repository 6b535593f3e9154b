/*
 * Binds the single topic TextView of TopListAdapter.ItemViewHolder by id into mTopItem through the
 * finder, and reset sets it back to null.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class TopListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopListAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_item, "field 'mTopItem'");
    target.mTopItem = (TextView) view;
  }

  public static void reset(TopListAdapter.ItemViewHolder target) {
    target.mTopItem = null;
  }
}
