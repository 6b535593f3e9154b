/*
 * Binds the eight child views of one task row into the fields of a
 * CanteenTaskAdapter.ItemViewHolder, and clears them again. inject looks up each view by resource
 * id in source through the Finder and casts it to the field's widget type. reset sets the same
 * fields to null so the holder no longer refers to those views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenTaskAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids stops binding, and the quoted
   * field name only describes that failure. A view of a different widget type fails at the cast
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final CanteenTaskAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.polling_finish, "field 'mPollingFinish'");
    target.mPollingFinish = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.polling_present, "field 'mPollingPresent'");
    target.mPollingPresent = (TextView) view;
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mNameLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'mTvStopTime'");
    target.mTvStopTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = (TextView) view;
    view = finder.findRequiredView(source, R.id.polling_item_, "field 'mPollingItem'");
    target.mPollingItem = (LinearLayout) view;
  }

  public static void reset(CanteenTaskAdapter.ItemViewHolder target) {
    target.mPollingFinish = null;
    target.mTitleTv = null;
    target.mPollingPresent = null;
    target.mNameLayout = null;
    target.mTvStartTime = null;
    target.mTvStopTime = null;
    target.mTvProgress = null;
    target.mPollingItem = null;
  }
}
