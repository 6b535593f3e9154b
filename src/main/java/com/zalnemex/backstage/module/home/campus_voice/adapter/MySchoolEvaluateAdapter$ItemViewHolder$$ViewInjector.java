/*
 * Binds the three TextViews of one comment row. inject looks up each view by id in source and
 * stores it in the matching MySchoolEvaluateAdapter.ItemViewHolder field.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MySchoolEvaluateAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySchoolEvaluateAdapter.ItemViewHolder target, Object source) {
    View view;
    // The quoted field name goes with each lookup so a missing view can be reported by that name.
    view = finder.findRequiredView(source, R.id.tv_evaluate_people_name, "field 'mTvEvaluatePeopleName'");
    target.mTvEvaluatePeopleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'mTvEvaluateTime'");
    target.mTvEvaluateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = (TextView) view;
  }

  /**
   * Clears the same three fields, so the holder stops referencing its views.
   */
  public static void reset(MySchoolEvaluateAdapter.ItemViewHolder target) {
    target.mTvEvaluatePeopleName = null;
    target.mTvEvaluateTime = null;
    target.mTvReplyContent = null;
  }
}
