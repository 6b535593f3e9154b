/*
 * Binds the nine views of one history list row to the fields of
 * PollingHistoryListAdapter.ItemViewHolder. inject resolves each id through the Finder and casts
 * the view to the field's type, so the row layout must contain every id with a matching widget
 * class. reset nulls the same nine fields.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PollingHistoryListAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the row,
    // so a renamed layout id breaks binding when the holder is created.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.polling_present, "field 'mPollingPresent'");
    target.mPollingPresent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.building_name, "field 'mBuildingName'");
    target.mBuildingName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'mTvStopTime'");
    target.mTvStopTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.polling_result, "field 'mPollingResult'");
    target.mPollingResult = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.polling_item_, "field 'mPollingItem'");
    target.mPollingItem = (android.widget.LinearLayout) view;
  }

  public static void reset(PollingHistoryListAdapter.ItemViewHolder target) {
    // Clearing the fields drops the holder's references to the row views.
    target.mTitleTv = null;
    target.mPollingPresent = null;
    target.mBuildingName = null;
    target.mTvStartTime = null;
    target.mTvStopTime = null;
    target.mPollingResult = null;
    target.mTvProgress = null;
    target.mImg = null;
    target.mPollingItem = null;
  }
}
