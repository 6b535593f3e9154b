/*
 * Connects a TopicActivity to its layout: inject looks up three required views by id in the given
 * source, stores them in the activity's list, back and search fields, and makes clicks on the back
 * view call the activity's onClick; reset sets those fields back to null.
 */
package com.zalnemex.backstage.module.home.campus_voice.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class TopicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.campus_voice.view.TopicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = (ImageView) view;
    // The clicked view p0 is dropped because the target's onClick takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.mSearchEt = (EditText) finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
  }

  public static void reset(com.zalnemex.backstage.module.home.campus_voice.view.TopicActivity target) {
    target.mMyRecycleView = null;
    target.mBack = null;
    target.mSearchEt = null;
  }
}
