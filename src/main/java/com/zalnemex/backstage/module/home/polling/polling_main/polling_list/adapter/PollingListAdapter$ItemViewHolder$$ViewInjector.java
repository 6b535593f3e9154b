/*
 * Binds the nine views of one polling list row to the fields of its view holder, and clears them
 * again in reset; inject runs from the holder's constructor with the row's root view as the
 * source.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingListAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout lacking any of these ids fails while the holder is
   * being built, before any row is bound.
   */
  public static void inject(ButterKnife.Finder finder, final PollingListAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.building_name, "field 'mBuildingName'");
    target.mBuildingName = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.polling_present, "field 'mPollingPresent'");
    target.mPollingPresent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'mTvStopTime'");
    target.mTvStopTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.polling_result, "field 'mPollingResult'");
    target.mPollingResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    // The clickable row container; the adapter sets or clears its click listener on each bind.
    view = finder.findRequiredView(source, R.id.polling_item_, "field 'mPollingItem'");
    target.mPollingItem = (LinearLayout) view;
  }

  /**
   * Nulls every bound view field; nothing else on the views is changed.
   */
  public static void reset(PollingListAdapter.ItemViewHolder target) {
    target.mBuildingName = null;
    target.mTitleTv = null;
    target.mPollingPresent = null;
    target.mTvStartTime = null;
    target.mTvStopTime = null;
    target.mPollingResult = null;
    target.mTvProgress = null;
    target.mImg = null;
    target.mPollingItem = null;
  }
}
