/*
 * Fills the four view fields of EvaluateAdapter.ItemViewHolder from a reply row, and clears them
 * on reset.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EvaluateAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluateAdapter.ItemViewHolder target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name in its message, and a
    // different widget type makes the cast throw.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(EvaluateAdapter.ItemViewHolder target) {
    target.mName = null;
    target.mCreateTime = null;
    target.mRvPhotos = null;
    target.mContent = null;
  }
}
