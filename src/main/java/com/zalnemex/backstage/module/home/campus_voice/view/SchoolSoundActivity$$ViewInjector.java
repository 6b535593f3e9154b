/*
 * Binds SchoolSoundActivity's view fields to their layout ids and wires click handling. inject
 * looks up each required view in source, casts it to the field's type and stores it on the target.
 * The back icon and the topic_more layout get listeners that forward to target.onClick, which
 * switches on the view id. reset clears every bound field.
 */
package com.zalnemex.backstage.module.home.campus_voice.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SchoolSoundActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolSoundActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The recycler view needs no listener, so it is cast and stored in one step.
    target.mRecycle = (RecyclerView) finder.findRequiredView(source, R.id.recycleView, "field 'mRecycle'");
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.topic_more, "field 'mTopicMore' and method 'onClick'");
    target.mTopicMore = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mAloadingView = (AloadingView) finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
  }

  /**
   * Runs from ButterKnife.reset in onDestroy, after which the fields are null.
   */
  public static void reset(SchoolSoundActivity target) {
    target.mHeaderLeftIv = null;
    target.mRecycle = null;
    target.mSwipeItem = null;
    target.mTopicMore = null;
    target.mAloadingView = null;
  }
}
