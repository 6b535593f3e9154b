/*
 * Binds the two text views of a message list row to their holder fields and clears them again;
 * ButterKnife.inject on the holder drives it.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MsgListAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each view is required, and the quoted field name is what the failure reports if the id is
   * missing from the row.
   */
  public static void inject(final ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter.ItemViewHolder target) {
    target.mTime = null;
    target.mContent = null;
  }
}
