/*
 * Binds the message list screen's view fields to views looked up by id in a given source, and
 * clears them again. inject fetches each required view through the finder, casts it to the field's
 * type, and forwards clicks on the header back icon to the activity's onClick. reset nulls the
 * same four fields, so it pairs with a prior inject.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class MessageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageListActivity target, Object source) {
    View view;
    // The description string names the field and the method bound to this id; findRequiredView
    // uses it in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // Clicks on the back icon go to target.onClick, which finishes the activity for this id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list view needs no listener, so it is cast and assigned directly without keeping it in
    // view.
    target.mXRecycle = (RecyclerView) finder.findRequiredView(source, R.id.my_recycleView, "field 'mXRecycle'");
    view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
    target.mSwipeItem = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
    target.mAloadingView = (AloadingView) view;
  }

  /**
   * Drops the references to all four views set by inject.
   */
  public static void reset(MessageListActivity target) {
    target.mHeaderLeftIv = null;
    target.mXRecycle = null;
    target.mSwipeItem = null;
    target.mAloadingView = null;
  }
}
